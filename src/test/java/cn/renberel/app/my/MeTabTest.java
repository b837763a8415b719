/*
 * Runs the main screen's me tab in three login states and provides openMeTab and waitFor, which
 * the other classes here reuse. openMeTab builds the main activity and switches to the tab at
 * index 4. waitFor hands the path to the StandIn rule's await. Signed-in tests wait for the user
 * information request before reading the header or clicking rows.
 */
package cn.renberel.app.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.account.LoginTest;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.connectionactivity.ApplyForRecordListActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionExpertActivity;
import cn.renberel.app.databkbk.activity.myactivity.MessageCentreCommentActivity;
import cn.renberel.app.databkbk.activity.myactivity.NewMyActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public StandIn server = new StandIn("my");

    /**
     * Every test starts signed out; the signed-in tests write or log in their own state.
     */
    @Before
    public void signedOut() {
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
    }

    /** Opens the main screen and clicks the "me" tab the way the user does. */
    static Activity openMeTab() {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        return Tabs.open(main, 4);
    }

    static void waitFor(StandIn server, String path) throws InterruptedException {
        server.await(path);
    }

    /**
     * The stored name differs from the expected header text, so the header is shown to come from
     * the user information response rather than from preferences. The badge expects 3 and the
     * enterprise block must be visible.
     */
    @Test
    public void signedInUserSeesNameVipAndVerification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "name", "stored");
        Activity me = openMeTab();
        waitFor(server, "/user/userInformation");
        assertTrue(server.sent("/user/userInformation", "\"userId\":7"));
        assertEquals("王工", ((TextView) me.findViewById(R.id.tv_my_name)).getText().toString());
        assertEquals("已认证", ((TextView) me.findViewById(R.id.tv_qiye_renzh)).getText().toString());
        assertEquals("VIP会员", ((TextView) me.findViewById(R.id.tv_my_normol)).getText().toString());
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_my_qiye_guanli_visible).getVisibility());
        assertEquals("3", ((TextView) me.findViewById(R.id.wgt_badge)).getText().toString());
    }

    @Test
    public void signedInRowsOpenTheirScreens() throws Exception {
        // Here the user signs in through the login screen helpers instead of writing preferences.
        LoginTest.login(LoginTest.openLogin(RuntimeEnvironment.getApplication()), "13800138000", "secret1");
        Activity me = openMeTab();
        waitFor(server, "/user/userInformation");
        int[] rows = {R.id.ll_items_comment, R.id.ll_items_zhuanjia_connection, R.id.ll_itemss_jilu_btn};
        Class<?>[] screens = {MessageCentreCommentActivity.class, ConnectionExpertActivity.class, ApplyForRecordListActivity.class};
        // The two arrays pair by index: each row click is followed by an idle, so the debounce
        // resets before the next click, and then by a check of the started screen.
        for (int i = 0; i < rows.length; i++) {
            me.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        }
        // 邀请好友: the invitation share asks for its content
        me.findViewById(R.id.ll_items_frand).performClick();
        // The invitation row is checked only by the share request it sends, with type 1.
        assertTrue(server.sent("/share/index", "\"type\":1"));
    }

    @Test
    public void signedOutRowsLeadToLogin() {
        Activity me = openMeTab();
        assertEquals("登录/注册", ((TextView) me.findViewById(R.id.tv_my_name)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.ll_my_qiye_guanli_visible).getVisibility());
        me.findViewById(R.id.ll_itme_shoucang_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce resets here
        assertEquals("databank://LoginEX", shadowOf(me).getNextStartedActivity().getDataString());
    }
}
