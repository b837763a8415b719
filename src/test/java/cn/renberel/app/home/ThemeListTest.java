/*
 * Walks from the main activity's home tab through a theme to its enterprise list and on to the
 * theme switcher, with the StandIn rule named home giving replies and recording requests. Tapping
 * the first theme must start FirmListActivity with advertisementId 11; the list is built from that
 * intent, its rows are checked, and its request must carry the id. The switch button starts
 * SwitchThemeActivity for a result, whose code 102 and intent are fed back to the list, which must
 * then request advertisementId 12.
 */
package cn.renberel.app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.databkbk.activity.ansooactivity.FirmListActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.HomeActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.SwitchThemeActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's theme row, the enterprise list of a theme, and switching its theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {
    @Rule
    public StandIn server = new StandIn("home");

    /**
     * Polls for about 5 s at most (250 rounds of 20 ms), idling the main looper each round; it
     * never fails by itself, leaving that to the assertion after it.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aThemeOpensItsEnterprisesAndSwitchesToAnother() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        HomeActivity home = Tabs.open(main, 1);
        final RecyclerView themes = (RecyclerView) home.findViewById(R.id.recyclerview_firm);
        // The reply holds two themes; the wait ends once both rows are laid out, so child 0 exists
        // for the click.
        waitFor(() -> themes.getChildCount() == 2);
        themes.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FirmListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(11, open.getIntExtra("advertisementId", 0));

        // Robolectric only records the started intent, so the test builds FirmListActivity itself
        // from it, carrying the advertisementId extra.
        FirmListActivity list = Robolectric.buildActivity(FirmListActivity.class, open).setup().get();
        final RecyclerView firms = (RecyclerView) list.findViewById(R.id.recyclerview);
        waitFor(() -> firms.getChildCount() == 2);
        // Child 0 of the list is a title row and child 1 an enterprise row, so the enterprise
        // checks read the second child.
        assertEquals("改性塑料 · PP PE", ((TextView) firms.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        View firm = firms.getChildAt(1);
        assertEquals("远航塑胶", ((TextView) firm.findViewById(R.id.tv_firm_name)).getText().toString());
        // an empty main line is hidden; a district equal to the city is written once
        assertEquals(View.GONE, firm.findViewById(R.id.tv_main_line_text).getVisibility());
        assertEquals("东莞二路2号", ((TextView) firm.findViewById(R.id.tv_address)).getText().toString());
        assertTrue(server.sent("/enterprise/recommendEnterpriseListInfo", "\"advertisementId\":11"));

        list.findViewById(R.id.tv_switch).performClick();
        // The switcher is started for a result, and its intent must carry listIsExist set to true.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("listIsExist", false));
        SwitchThemeActivity switcher = Robolectric.buildActivity(SwitchThemeActivity.class, pick).setup().get();
        RecyclerView choices = (RecyclerView) switcher.findViewById(R.id.recyclerview);
        // One idle lays out the switcher's choices before the second one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        choices.getChildAt(1).performClick();
        assertTrue(switcher.isFinishing());
        assertEquals(102, shadowOf(switcher).getResultCode());

        // receiveResult hands the switcher's code and intent to the list as an activity result;
        // the list must then reload for the chosen theme, id 12 here.
        shadowOf(list).receiveResult(pick, 102, shadowOf(switcher).getResultIntent());
        waitFor(() -> server.last("/enterprise/recommendEnterpriseListInfo").getBody().clone().readUtf8().contains("\"advertisementId\":12"));
        assertTrue(server.sent("/enterprise/recommendEnterpriseListInfo", "\"advertisementId\":12"));
    }
}
