/*
 * Uses the "order-empty" scenario. The test signs in, opens the account tab's first menu item to
 * reach the order list, and waits for both the list request and the ad image request. The
 * all-orders pane must show the ad block with one ad, and that ad must open A_AdActivity.
 * Switching to the unpaid status must then show its empty notice, found by noOrderText on
 * whichever fragment is visible. The @After only signs out, since no cart is touched.
 */
package cn.renberel.app.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.A_AdActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.order.activity.A_MineOrderListActivity;

/** No orders: 全部 offers the server's ads instead, another status says it has none. */
@RunWith(RobolectricTestRunner.class)
public class EmptyOrdersTest {
    @Rule
    public StandIn server = new StandIn("order-empty");

    @After
    public void signedOut() {
        AppSession.getInstance().isLoggedIn = false;
    }

    @Test
    public void allShowsAdsAndAStatusSaysItHasNone() throws Exception {
        AppSession.getInstance().isLoggedIn = true;
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // Tab index 6 is the account tab. Its menu must load before the first grid cell, the order
        // row, is tapped.
        Activity mine = Tabs.open(main, 6);
        OrderTest.waitFor(server, "/usercenter/getusermenu_1_0.ashx");
        GridView grid = (GridView) mine.findViewById(R.id.gv_menu);
        grid.getAdapter().getView(0, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        A_MineOrderListActivity orders = (A_MineOrderListActivity) OrderTest.follow(mine);
        OrderTest.waitFor(server, "/usercenter/order_2/getorderlist_2_0.ashx");
        // Both requests are awaited before the ad block is read, so its ads are in place.
        OrderTest.waitFor(server, "/system/proimglist_1_0.ashx");

        View all = orders.findViewById(R.id.fl_order_list);
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_orderlist_ad).getVisibility());
        LinearLayout ads = (LinearLayout) all.findViewById(R.id.ll_ad);
        assertEquals(1, ads.getChildCount());
        assertEquals("机油套餐八折", ((TextView) ads.getChildAt(0).findViewById(R.id.tv_ad_context)).getText().toString());
        ads.getChildAt(0).performClick();
        Intent ad = shadowOf(orders).getNextStartedActivity();
        assertEquals(A_AdActivity.class.getName(), ad.getComponent().getClassName());

        orders.findViewById(R.id.tv_order_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The status switch loads its own list, so the notice is polled for up to 250 × 20 ms = 5
        // s before the final assert. equals tolerates the null that noOrderText returns while no
        // fragment is visible.
        for (int i = 0; i < 250 && !"您还暂无待付款订单哦".equals(noOrderText(orders)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("您还暂无待付款订单哦", noOrderText(orders));
    }

    /** The empty notice of the list on show. */
    private static String noOrderText(A_MineOrderListActivity orders) {
        // Returns the notice of the first visible fragment that has a view; null entries are
        // skipped. A null result means nothing is shown yet.
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible() && f.getView() != null) {
                return ((TextView) f.getView().findViewById(R.id.tvNoOrder)).getText().toString();
            }
        }
        return null;
    }
}
