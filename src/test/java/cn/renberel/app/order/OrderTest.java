/*
 * Covers the account's order list end to end and holds helpers the other order tests share.
 * waitFor polls the server rule for a request path while draining the main looper, and follow
 * builds the activity a screen last started. openOrders goes from the main screen's account tab
 * through the menu to the list, and row inflates one adapter row so its buttons can be tapped.
 * Each test drives one action (cancel, buy again, pay, detail or logistics) and checks the request
 * sent and the screen started. signedOut runs before and after every test, so only tests that set
 * isLoggedIn are signed in.
 */
package cn.renberel.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.PaymentDialog;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.order.activity.A_MineOrderListActivity;
import cn.renberel.app.modules.order.activity.A_ShoppingPaymentActivity;
import cn.renberel.app.modules.order.model.PayChannel;

/** The mart orders from the account menu: list, cancel, buy again, pay (unpaid unless the test says paid). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private static final String LIST = "/usercenter/order_2/getorderlist_2_0.ashx";

    @Rule
    public StandIn server = new StandIn("order");

    @Before
    @After
    public void signedOut() {
        AppSession.getInstance().isLoggedIn = false;
    }

    /**
     * First polls up to 250 × 20 ms = 5 s until any request to path is recorded, draining the main
     * looper each round so callbacks run. It then always idles 25 more rounds, about 0.5 s, so the
     * answer is handled. It never fails by itself: if the request never comes, it returns after
     * about 5.5 s and the next assertion fails. An earlier request to the same path already counts
     * as arrived.
     */
    public static void waitFor(StandIn server, String path) throws InterruptedException {
        for (int i = 0; i < 250 && server.last(path) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Needs a screen to have been started from from. An explicit intent names the class directly;
     * an implicit one is resolved through the package manager. The activity is then built with
     * that intent and taken through setup. A class that cannot be loaded fails the test as an
     * AssertionError.
     */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        String name = next.getComponent() != null ? next.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(next, 0).activityInfo.name;
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) Class.forName(name);
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The account tab's 我的订单 row, then the list of all orders. */
    private A_MineOrderListActivity openOrders() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity mine = Tabs.open(main, 6);
        waitFor(server, "/usercenter/getusermenu_1_0.ashx");
        GridView grid = (GridView) mine.findViewById(R.id.gv_menu);
        grid.getAdapter().getView(0, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        A_MineOrderListActivity orders = (A_MineOrderListActivity) follow(mine);
        waitFor(server, LIST);
        return orders;
    }

    private static ListView list(Activity orders) {
        return ((PullToRefreshListView) orders.findViewById(R.id.lvPullOrder)).getRefreshableView();
    }

    /**
     * getView with no recycled view inflates a fresh, unattached row. The tests tap its buttons to
     * act on that position's order.
     */
    private static View row(Activity orders, int position) {
        ListView list = list(orders);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void ordersListAndCancel() throws Exception {
        AppSession.getInstance().isLoggedIn = true;
        A_MineOrderListActivity orders = openOrders();

        // There are two orders and one is unpaid, so the tab reads 待付款(1). The unpaid first row
        // shows pay and hides buy again.
        assertEquals(2, list(orders).getAdapter().getCount());
        assertEquals("待付款(1)", ((TextView) orders.findViewById(R.id.tv_order_pay)).getText().toString());
        View first = row(orders, 0);
        assertEquals("机油滤清器", ((TextView) first.findViewById(R.id.tvItemName)).getText().toString());
        assertEquals("X1", ((TextView) first.findViewById(R.id.tvItemNum)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnOrderPay).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.btnOrderBuy).getVisibility());
        assertEquals("1、更换机油", ((TextView) row(orders, 1).findViewById(R.id.tvServiceContent)).getText().toString());

        first.findViewById(R.id.btnOrderCancel).performClick();
        // Cancel asks first. Only the dialog's positive button sends the request, which must name
        // the first row's order, 501.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(server, "/usercenter/order_2/submitcancelorder_1_0.ashx");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.last("/usercenter/order_2/submitcancelorder_1_0.ashx").getBody().readUtf8().contains("orderId=501"));
    }

    @Test
    public void buyAgainGoesToTheCart() throws Exception {
        AppSession.getInstance().isLoggedIn = true;
        A_MineOrderListActivity orders = openOrders();
        row(orders, 1).findViewById(R.id.btnOrderBuy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(server, "/usercenter/order_2/rebuy_4_0.ashx");
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(A_MainActivity.class.getName(), next.getComponent().getClassName());
        // Buy again sends the user to the main screen's tab tag5, the cart index that CheckoutTest
        // opens with Tabs.open(main, 5).
        assertEquals("tag5", next.getStringExtra("tag"));
    }

    @Test
    public void payIsUnpaidUntilTheBillingSaysPaid() throws Exception {
        AppSession.getInstance().isLoggedIn = true;
        A_MineOrderListActivity orders = openOrders();
        row(orders, 0).findViewById(R.id.btnOrderPay).performClick();
        A_ShoppingPaymentActivity pay = (A_ShoppingPaymentActivity) follow(orders);
        assertEquals("¥130.00", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
        waitFor(server, "/shopping/pay/getpaylist_1_0.ashx");

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("支付宝", ((TextView) sheet.findViewById(R.id.tv_first)).getText().toString());
        // Confirming the sheet without a tap pays by its first channel. Before any result status
        // is set, this payment ends unfinished: the screen toasts 支付未完成 and stays open. The toast
        // is polled for up to 100 × 20 ms = 2 s.
        sheet.findViewById(R.id.btnSure).performClick();
        waitFor(server, "/shopping/pay/getpayinfo_1_0.ashx");
        for (int i = 0; i < 100 && !"支付未完成".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(server.last("/shopping/pay/getpayinfo_1_0.ashx").getBody().readUtf8().contains("payType=13"));
        assertTrue(!pay.isFinishing());

        // With this result status set, the second attempt finishes the screen, which returns
        // payReturn "1". The loop waits up to 2 s for the finish.
        PayTask.setNextResultStatus("9000");
        pay.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        for (int i = 0; i < 100 && !pay.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", shadowOf(pay).getResultIntent().getStringExtra("payReturn"));
    }

    @Test
    public void confirmWithoutATapPaysByTheCheckedFirstChannel() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayChannel weixin = new PayChannel();
        weixin.setPayName("微信支付");
        weixin.setPayId(14);
        // A one-element array lets the anonymous listener write back. It starts at 0, so a missing
        // callback fails against the expected 14.
        final int[] chosen = {0};
        PaymentDialog sheet = new PaymentDialog(host, Collections.singletonList(weixin), new PaymentDialog.PaymentListener() {
            @Override
            public void onPaymentSelected(int methodId) {
                chosen[0] = methodId;
            }

            @Override
            public void onCancel() {
            }
        });
        // Only channel 14 is listed, so confirming straight after show must report it as the
        // checked first channel.
        sheet.show();
        sheet.findViewById(R.id.btnSure).performClick();
        assertEquals(14, chosen[0]);
    }

    @Test
    public void aRowOpensTheOrderDetail() throws Exception {
        AppSession.getInstance().isLoggedIn = true;
        A_MineOrderListActivity orders = openOrders();
        row(orders, 0).performClick();
        Activity detail = follow(orders);
        waitFor(server, "/usercenter/order_2/getorderdetail_2_0.ashx");
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        ListView lines = (ListView) detail.findViewById(R.id.lv_order_lines);
        assertEquals(4, lines.getAdapter().getCount()); // the car, its oil filter and its service, the total
        assertEquals("X 1", ((TextView) lines.getAdapter().getView(1, null, lines)
                .findViewById(R.id.tvItemNum)).getText().toString());
        android.widget.ExpandableListView services = (android.widget.ExpandableListView) detail.findViewById(R.id.elv_service_orders);
        assertEquals(View.VISIBLE, services.getVisibility());
        // The child view is built straight from the adapter after group 0 is expanded. Its product
        // list's first row shows the quantity as " x 1", spaced differently from the line list's
        // "X 1".
        services.expandGroup(0);
        android.widget.ExpandableListAdapter adapter = services.getExpandableListAdapter();
        View project = adapter.getChildView(0, 0, true, null, services);
        assertEquals("更换机油", ((TextView) project.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(" x 1", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) project.findViewById(R.id.llv_product))
                .getChildAt(0)).getChildAt(0).findViewById(R.id.tvItemNum)).getText().toString());
    }

    @Test
    public void logisticsListsEachParcelWithItsTrack() throws Exception {
        AppSession.getInstance().isLoggedIn = true;
        A_MineOrderListActivity orders = openOrders();
        row(orders, 1).findViewById(R.id.btnOrderLogistic).performClick();
        Activity logistics = follow(orders);
        waitFor(server, "/usercenter/order_2/getorderlogistics_1_0.ashx");
        // The logistics request names the second row's order, 502.
        assertTrue(server.last("/usercenter/order_2/getorderlogistics_1_0.ashx").getBody().readUtf8().contains("orderId=502"));
        ListView list = (ListView) logistics.findViewById(R.id.lv_logistics);
        assertEquals(5, list.getAdapter().getCount());
        // the newest step first
        assertEquals("已签收", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_title)).getText().toString());
        // a parcel's row folds its track
        list.getAdapter().getView(0, null, list).performClick();
        // Folding the first parcel hides two rows, leaving 5 − 2 = 3.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void aGuestIsAskedToSignIn() throws Exception {
        // There is no sign-in here, so the list shows the sign-in prompt and the list request is
        // never sent.
        A_MineOrderListActivity orders = openOrders();
        assertEquals(View.VISIBLE, orders.findViewById(R.id.llUnLoading).getVisibility());
        assertEquals(null, server.last(LIST));
    }
}
