/*
 * Tests the account tab of the main screen. openMenu opens that tab, waits for the menu request,
 * taps a menu row and builds the screen it starts; the H5, password and recharge tests reach their
 * screens through it. The tests here cover the points and coupon screens from rows 1 and 2, and
 * the messages count that menu loading puts on the main screen's badge.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.A_MainActivity;

/** The mart account tab: its menu, points and coupons. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Rule
    public StandIn server = new StandIn("mart");

    /** Opens the account tab from the main screen and taps the menu row at that place. */
    static Activity openMenu(StandIn server, int row) throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // Tab 6 is the account tab that holds the menu grid.
        Activity mine = Tabs.open(main, 6);
        // The grid is filled from the menu request's answer, so the rows exist only after it
        // arrives.
        Mart.waitFor(server, "/usercenter/getusermenu_1_0.ashx");
        GridView grid = (GridView) mine.findViewById(R.id.gv_menu);
        // A row view is built from the adapter and clicked to start that row's screen.
        grid.getAdapter().getView(row, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Mart.follow builds the screen the row started, resolving it from the intent when no
        // class is named.
        return Mart.follow(mine);
    }

    @Test
    public void pointsOpenFromTheMenu() throws Exception {
        // Row 1 is points. Its own list request is waited for after the screen opens.
        Activity score = openMenu(server, 1);
        Mart.waitFor(server, "/usercenter/score/scorelist_2_0.ashx");

        // The total 350 and the single +50 entry come from the rule's "mart" answers.
        assertEquals("350", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        ListView list = (ListView) score.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("+50", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_changeTxt)).getText().toString());
        // The messages row (menutype 0) gave its count to the "mine" badge's source.
        assertEquals(3, AppSession.getInstance().getUser().getSysMsgCount());
    }

    @Test
    public void theMessagesCountShowsOnTheMainScreen() throws Exception {
        // Only the tab is opened, with no row tapped. Loading the menu alone is enough to show the
        // message count of 3 on the badge.
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Tabs.open(main, 6);
        Mart.waitFor(server, "/usercenter/getusermenu_1_0.ashx");
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_num4)).getText().toString());
    }

    @Test
    public void couponsOpenFromTheMenu() throws Exception {
        // Row 2 is coupons. Its request asks with statustype=1, checked below.
        Activity coupons = openMenu(server, 2);
        Mart.waitFor(server, "/usercenter/coupon/getlist_1_1.ashx");

        ListView list = (ListView) coupons.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("满100减20", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tvCouponType)).getText().toString());
        String body = server.last("/usercenter/coupon/getlist_1_1.ashx").getBody().readUtf8();
        assertEquals(true, body.contains("statustype=1"));
    }
}
