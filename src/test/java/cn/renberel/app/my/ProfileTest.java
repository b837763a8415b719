/*
 * Runs the profile screen and its single-field editors with only a userId stored, so every field
 * shown comes from the user information response. The first test walks from the me tab to the
 * profile and checks the position text, the 50% completion text and two icon states. It then
 * empties and refills the name editor. The second builds the profile directly and drives the
 * position picker. Both tests check a refusal toast before checking the update request that a
 * valid value sends.
 */
package cn.renberel.app.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.myactivity.MyMangerActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyRemarkActivity;
import cn.renberel.app.databkbk.activity.myactivity.MySaveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人资料 from the "me" tab: completion and the one-field editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public StandIn server = new StandIn("my");

    @Before
    public void signedIn() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsCompletionAndSavesARequiredField() throws Exception {
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        me.findViewById(R.id.im_wanshan_btn).performClick();
        idle();
        Intent next = shadowOf(me).getNextStartedActivity();
        MyMangerActivity profile = Robolectric.buildActivity(MyMangerActivity.class, next).setup().get();
        MeTabTest.waitFor(server, "/user/userInformation");
        assertEquals("销售经理", ((TextView) profile.findViewById(R.id.tv_line2_text)).getText().toString());
        // The completion text and the two icons reflect the fields the response filled. INVISIBLE
        // keeps the icon's space in the layout, whereas GONE would not.
        assertEquals("资料完善度 50%", ((TextView) profile.findViewById(R.id.tv_info_percent)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.iv_line3_icon).getVisibility());
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.iv_line4_icon).getVisibility());

        profile.findViewById(R.id.rl_line1_root).performClick();
        MySaveActivity save = Robolectric.buildActivity(MySaveActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        EditText input = save.findViewById(R.id.et_shuru_icon);
        assertEquals("王工", input.getText().toString());
        // An empty name is refused with a toast and sends no update.
        input.setText("");
        save.findViewById(R.id.tv_save_btn).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/user/userInfoUpdate"));
        // Idling lets the refused click settle before the valid name is typed and saved.
        idle();
        input.setText("王小工");
        save.findViewById(R.id.tv_save_btn).performClick();
        MeTabTest.waitFor(server, "/user/userInfoUpdate");
        assertTrue(server.sent("/user/userInfoUpdate", "\"name\":\"王小工\""));
        assertTrue(save.isFinishing());
    }

    @Test
    public void positionIsPickedFromTheChoicesAndRequired() throws Exception {
        // The profile is built without an intent, which still triggers its own user information
        // request.
        MyMangerActivity profile = Robolectric.buildActivity(MyMangerActivity.class).setup().get();
        MeTabTest.waitFor(server, "/user/userInformation");
        profile.findViewById(R.id.rl_line2_root).performClick();
        MyRemarkActivity position = Robolectric.buildActivity(MyRemarkActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        MeTabTest.waitFor(server, "/dict/memberPosition");
        // The 50 ms idle lets the choices from the position dictionary request lay out before
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        RecyclerView choices = position.findViewById(R.id.recyclerview);
        // The current 销售经理 comes preselected; a second tap clears it.
        choices.getChildAt(1).performClick();
        position.findViewById(R.id.tv_save_btn).performClick();
        assertEquals("职位不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        // After the refusal the list gets another 50 ms to redraw. Then the first choice, 总经理, is
        // picked and sent as the position.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        choices.getChildAt(0).performClick();
        position.findViewById(R.id.tv_save_btn).performClick();
        MeTabTest.waitFor(server, "/user/userInfoUpdate");
        assertTrue(server.sent("/user/userInfoUpdate", "\"position\":\"总经理\""));
    }
}
