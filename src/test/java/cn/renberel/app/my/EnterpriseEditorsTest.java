/*
 * Opens the enterprise form MyEditorCompileActivity from the "me" tab before each test and checks
 * four of its choice rows. Each row starts an editor screen for a result. open builds that editor
 * from the pending Intent and waits for its filter request, and answer hands the editor's result
 * back to the form. The form's text fields then show the answer. A signed-in user with
 * enterpriseId 3 is stored first, and settle drains the looper between clicks.
 */
package cn.renberel.app.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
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
import cn.renberel.app.databkbk.activity.ansooactivity.MultipleSelectActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.SelectFilterCatergray;
import cn.renberel.app.databkbk.activity.myactivity.MyEditorCompileActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyNewSaveActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyProvincialCityActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise form's choice rows that open an editor screen and take its answer. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseEditorsTest {
    @Rule
    public StandIn server = new StandIn("my");

    private MyEditorCompileActivity form;

    @Before
    public void openForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "enterpriseId", 3);
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        me.findViewById(R.id.ll_itemss_jibenxinxi_btn).performClick();
        settle();
        form = Robolectric.buildActivity(MyEditorCompileActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        MeTabTest.waitFor(server, "/enterprise/baseInfo");
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
    }

    /** Lets queued work and the click debounce run. */
    private static void settle() throws InterruptedException {
        // Three rounds give about 60 ms of wall time, with the main looper drained after each.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * peekNextStartedActivityForResult leaves the entry queued, so answer can later take the same
     * Intent. The editor is returned only after its filter list has been requested.
     */
    private <T extends Activity> T open(int row, Class<T> editor, String path) throws Exception {
        form.findViewById(row).performClick();
        settle();
        Intent intent = shadowOf(form).peekNextStartedActivityForResult().intent;
        T screen = Robolectric.buildActivity(editor, intent).setup().get();
        MeTabTest.waitFor(server, path);
        return screen;
    }

    /**
     * Requires the editor to have finished. getNextStartedActivityForResult consumes the entry
     * peeked in open, and receiveResult uses that request Intent to find the request code before
     * delivering the editor's result code and data to the form's onActivityResult.
     */
    private void answer(Activity screen) {
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Reads a form text field as a plain String for the asserts.
     */
    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void mainLinesAddToTheChosenOnesAndNeedOne() throws Exception {
        MultipleSelectActivity lines = open(R.id.rl_edit_zhyhy_btn, MultipleSelectActivity.class, "/enterprise/getMainLinesFilter");
        RecyclerView list = lines.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick(); // drops 注塑, the one chosen
        lines.findViewById(R.id.tv_save).performClick();
        // Saving with nothing chosen shows a toast and keeps the editor open, so the later save is
        // the one that answers.
        assertEquals("请选择主营行业", ShadowToast.getTextOfLatestToast());
        assertFalse(lines.isFinishing());

        // Lets the click debounce pass so the next clicks are not ignored.
        settle();
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        lines.findViewById(R.id.tv_save).performClick();
        answer(lines);
        // The two picks come back comma-joined in list order.
        assertEquals("改性,贸易", text(R.id.tv_edit_zhyhy));
    }

    @Test
    public void businessModeIsOneOfTheList() throws Exception {
        MyNewSaveActivity mode = open(R.id.rl_edit_jjmsh_btn, MyNewSaveActivity.class, "/enterprise/getBusinessModeFilter");
        // MyNewSaveActivity shows the title given for this row; the second item picks 贸易型.
        assertEquals("经营模式", ((TextView) mode.findViewById(R.id.tv_titile_save)).getText().toString());
        ((RecyclerView) mode.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        mode.findViewById(R.id.tv_save_btn).performClick();
        answer(mode);
        assertEquals("贸易型", text(R.id.tv_edit_jjmsh));
    }

    @Test
    public void serviceAreasAreChecked() throws Exception {
        SelectFilterCatergray areas = open(R.id.rl_edit_fwqy_btn, SelectFilterCatergray.class, "/enterprise/getServiceAreaFilter");
        ListView list = areas.findViewById(R.id.listview_attention);
        // The current service area is pre-checked at position 0. Checking position 1 adds a second
        // area, and both come back comma-joined.
        assertTrue(list.isItemChecked(0));
        list.performItemClick(null, 1, 1);
        areas.findViewById(R.id.tv_finish).performClick();
        answer(areas);
        assertEquals("华东,华南", text(R.id.tv_edit_fwqy));
    }

    @Test
    public void districtIsAProvinceThenItsCity() throws Exception {
        MyProvincialCityActivity city = open(R.id.rl_edit_qydq_btn, MyProvincialCityActivity.class, "/enterprise/districtInfo");
        ListView list = city.findViewById(R.id.lv_provincial_city);
        // Choosing the province at position 1 requests its cities with provinceId 33 and puts the
        // province in the title. The city at position 0 then finishes the screen and fills both
        // district fields.
        list.performItemClick(null, 1, 1);
        MeTabTest.waitFor(server, "/enterprise/districtAreaInfo");
        assertTrue(server.last("/enterprise/districtAreaInfo").getBody().readUtf8().contains("\"provinceId\":33"));
        assertEquals("浙江", ((TextView) city.findViewById(R.id.tv_titilt_fenqv)).getText().toString());
        list.performItemClick(null, 0, 0);
        answer(city);
        assertEquals("浙江", text(R.id.tv_edit_qydq));
        assertEquals("杭州", text(R.id.tv_edit_xxdq));
    }
}
