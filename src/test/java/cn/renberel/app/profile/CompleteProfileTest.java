/*
 * Walks a new user from the register-complete screen into the profile form, picks a position and
 * an area on their own screens, and checks the sent profile and the move to main. Each picker is
 * built from the intent the form started through picker(), and its result is fed back through
 * answer(), since under Robolectric a started activity's result only arrives when handed over.
 * Clicks go through click(), which idles the main looper around each tap, and waits go through
 * await(), which polls a condition.
 */
package cn.renberel.app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.loginactivity.PositionoPeIndustryPublicActivity;
import cn.renberel.app.databkbk.activity.loginactivity.ProvincialCityActivity;
import cn.renberel.app.databkbk.activity.loginactivity.RegisterCompleteActivity;
import cn.renberel.app.databkbk.activity.loginactivity.WanShanZLActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register done → complete the profile: company, position and area picked, sent, on to main. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {
    @Rule
    public StandIn server = new StandIn("profile");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling before the tap releases any earlier debounced click, and idling after lets the
     * click's posted work run before views are read.
     */
    private static void click(Activity screen, int id) {
        idle(); // ButterKnife's debounce
        screen.findViewById(id).performClick();
        idle();
    }

    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls up to 250 times, 20 ms apart with the main looper idled, about five seconds; on
        // timeout it returns quietly, so the caller's next assert is what fails.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Opens the screen the other one started. */
    private static <T extends Activity> T picker(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each picker call must follow
        // exactly the click that started it.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Hands the picker's answer back to the screen that asked. */
    private static void answer(Activity from, Activity picker) {
        // The picker must have finished after setting its result; receiveResult matches the
        // picker's starting intent to the form's request and delivers the result code and data to
        // it.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    @Test
    public void aNewUserCompletesTheProfile() throws Exception {
        final RegisterCompleteActivity done = Robolectric.buildActivity(RegisterCompleteActivity.class).setup().get();
        click(done, R.id.bt_wanshan_zl);
        final WanShanZLActivity profile = picker(done, WanShanZLActivity.class);

        // Submitting without a company name shows a prompt toast and sends nothing, so no profile
        // request may be recorded yet.
        click(profile, R.id.tv_bt_jhcz);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/user/perfectInformation"));
        ((EditText) profile.findViewById(R.id.et_gs_mengcheng)).setText("宁波塑料有限公司");

        click(profile, R.id.bt_ws_bumen);
        final PositionoPeIndustryPublicActivity position = picker(profile, PositionoPeIndustryPublicActivity.class);
        final RecyclerView list = (RecyclerView) position.findViewById(R.id.my_recycler_view);
        // The position list fills after its request; it is then measured and laid out by hand at
        // 1000 by 1000 so the RecyclerView creates child views that can be clicked.
        await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 1 is the position 采购经理, which the form shows once the answer is handed back.
        list.getChildAt(1).performClick();
        click(position, R.id.tv_save_btn);
        answer(profile, position);
        assertEquals("采购经理", ((TextView) profile.findViewById(R.id.tv_ws_bm_name)).getText().toString());

        click(profile, R.id.bt_ws_dizhi);
        final ProvincialCityActivity area = picker(profile, ProvincialCityActivity.class);
        final ListView areas = (ListView) area.findViewById(R.id.lv_provincial_city);
        // The area screen first lists two provinces; tapping the first replaces the list with its
        // cities, the first of which is 杭州市, and tapping the second city returns province 浙江省 with
        // city 宁波市.
        await(() -> areas.getCount() == 2);
        areas.performItemClick(null, 0, 0);
        await(() -> "杭州市".equals(areas.getItemAtPosition(0)));
        areas.performItemClick(null, 1, 1);
        answer(profile, area);

        click(profile, R.id.tv_bt_jhcz);
        // The final submit finishes the form and starts main; the sent body holds the typed
        // company and both picked values.
        await(() -> profile.isFinishing());
        assertEquals(A_MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        String sent = server.last("/user/perfectInformation").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"companyName\":\"宁波塑料有限公司\"") && sent.contains("\"position\":\"采购经理\"")
                && sent.contains("\"province\":\"浙江省\"") && sent.contains("\"city\":\"宁波市\""));
    }
}
