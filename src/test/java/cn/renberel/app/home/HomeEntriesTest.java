/*
 * Covers four entries of the home tab reached through A_MainActivity and Tabs.open(main, 1): the
 * index gauge's chooser dialog, the category titles, the 企业 entry and the headline marquee,
 * against the StandIn "home" responses. The saved antsooIndex preference is blanked before and
 * after each test so the chooser starts with nothing selected and no choice leaks into another
 * test. waitFor polls a condition while sleeping and idling the main looper; it returns quietly
 * when time runs out, so several tests repeat its condition as an assertion.
 */
package cn.renberel.app.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_HomeActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_StartSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.FirmListActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.HomeActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's index gauge, category titles, headlines and its 企业 entry (the older home). */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    @Rule
    public StandIn server = new StandIn("home");

    /**
     * Both annotations run this one method, before and after each test.
     */
    @Before
    @After
    public void noIndexChosen() {
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "antsooIndex", "");
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls done up to 250 times, 20 ms apart, about five seconds in all, draining the main
        // looper each round; it never fails by itself.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static HomeActivity home() {
        // A fresh main screen for each test.
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        return Tabs.open(main, 1);
    }

    @Test
    public void theGaugeChoosesAnIndexAndOpensItsPrices() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.sesmaeview).performClick();
        // The dialog may appear only after a reply, so the test waits for one rather than reading
        // it at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is the list of indexes; idling lets its rows be laid out before they
        // are counted.
        RecyclerView list = (RecyclerView) shadowOf(dialog).getView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        // nothing chosen yet: OK does nothing
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was started, so getNextStartedActivity returns null.
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.sesmaeview).performClick();
        // Compares against the first dialog so the wait ends on the newly shown one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView rows = (RecyclerView) shadowOf(again).getView();
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.iv_icon).performClick();
        rows.getChildAt(1).findViewById(R.id.iv_icon).performClick(); // one index only: PE replaces PP
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PriceIndexActivity.class.getName(), open.getComponent().getClassName());
        // The chosen name goes to PriceIndexActivity as its category extra.
        assertEquals("PE指数", open.getStringExtra("category"));
        // It is also saved under antsooIndex, the key blanked around each test.
        assertEquals("PE指数", PreferenceUtils.getPref(home, "antsoo_login_info", "antsooIndex", ""));
    }

    @Test
    public void aCategoryTitleOpensItsEnterprises() throws Exception {
        HomeActivity home = home();
        final RecyclerView titles = (RecyclerView) home.findViewById(R.id.recyclerview_title);
        // Waits for exactly one title row.
        waitFor(() -> titles.getChildCount() == 1);
        titles.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FirmListActivity.class.getName(), open.getComponent().getClassName());
        // The title's text travels as the baseSecondCategory extra, which the firm list then sends
        // in its request.
        assertEquals("原料", open.getStringExtra("baseSecondCategory"));
        FirmListActivity list = Robolectric.buildActivity(FirmListActivity.class, open).setup().get();
        final RecyclerView firms = (RecyclerView) list.findViewById(R.id.recyclerview);
        waitFor(() -> firms.getChildCount() == 2);
        assertEquals("原料 · PP PE", ((TextView) firms.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> server.sent("/enterprise/recommendEnterpriseListInfo", "\"baseSecondCategory\":\"原料\""));
        // Asserted again because waitFor ends quietly on timeout.
        assertTrue(server.sent("/enterprise/recommendEnterpriseListInfo", "\"baseSecondCategory\":\"原料\""));
    }

    @Test
    public void theFirmEntryOpensTheRecommendedEnterprises() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.ll_firm_root).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The 企业 entry opens D_HomeActivity, the older home.
        assertEquals(D_HomeActivity.class.getName(), open.getComponent().getClassName());
        D_HomeActivity old = Robolectric.buildActivity(D_HomeActivity.class, open).setup().get();
        final RecyclerView firms = (RecyclerView) old.findViewById(R.id.recyclerview);
        waitFor(() -> firms.getChildCount() == 1);
        assertEquals(1, firms.getChildCount());
        // The quick-find button on the older screen opens the search start screen.
        old.findViewById(R.id.ll_fast_fond_btn).performClick();
        assertEquals(D_StartSearchActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHeadlinesTurnOver() throws Exception {
        HomeActivity home = home();
        final ViewFlipper marquee = (ViewFlipper) home.findViewById(R.id.marquee_view);
        // Two headlines become two child views of the flipper.
        waitFor(() -> marquee.getChildCount() == 2);
        assertEquals("PP期货夜盘收涨", ((TextView) marquee.getCurrentView()).getText().toString());
        assertEquals("东莞新增改性塑料产能", ((TextView) marquee.getChildAt(1)).getText().toString());
        // isFlipping shows that the automatic turnover has started.
        assertTrue(marquee.isFlipping());
    }
}
