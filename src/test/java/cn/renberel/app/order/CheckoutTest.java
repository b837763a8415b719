/*
 * Walks the cart-to-cashier path. checkout() signs in, opens the cart tab, selects all, taps pay
 * and follows to the order screen, waiting on each server request before the next tap. The main
 * test then changes the coupon, the service method and the balance; each change re-sends the
 * confirm request, and waitForConfirm polls the latest confirm body for the changed field before
 * the screen is checked. Submitting must start the payment screen with the server's price and
 * order id. checkout is static and is shared with the other order tests.
 */
package cn.renberel.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.order.activity.A_ShoppingOrderCouponChooseActivity;
import cn.renberel.app.modules.order.activity.A_ShoppingOrderNewActivity;
import cn.renberel.app.modules.order.activity.A_ShoppingPaymentActivity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;

/** Checkout from the cart tab: the order's items, a coupon, the service method, submit, then the cashier. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * The coupon, service method and balance changes tested here each re-post this path, so its
     * latest request holds the current choices.
     */
    private static final String CONFIRM = "/shopping/order/confirmorder_3_0.ashx";

    @Rule
    public StandIn server = new StandIn("order");

    /**
     * Runs before and after each test, so the AppSession singleton starts and ends signed out with
     * an empty saved cart, whatever an earlier test left.
     */
    @Before
    @After
    public void signedOutEmptyCart() {
        AppSession.getInstance().isLoggedIn = false;
        AppSession.getInstance().saveShoppingCar(RuntimeEnvironment.getApplication(), new ShoppingCar("", 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String confirmBody() throws Exception {
        // Reads a clone of the latest confirm body so it can be read afresh on every poll. It
        // URL-decodes the body so form fields and JSON quotes such as "key":"k1" match as plain
        // text.
        return URLDecoder.decode(server.last(CONFIRM).getBody().clone().readUtf8(), "UTF-8");
    }

    /** Waits for a confirm request with that text, then for its answer. */
    private void waitForConfirm(String text) throws Exception {
        // OrderTest.waitFor alone would return at once, because an earlier confirm request is
        // already recorded. Polling for the text, up to 250 × 20 ms = 5 s, waits for the request
        // that carries the new choice; waitFor then adds its fixed 0.5 s so the answer is handled.
        for (int i = 0; i < 250 && !confirmBody().contains(text); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        OrderTest.waitFor(server, CONFIRM);
    }

    /** Signed in, the whole cart checked, 去结算. */
    static A_ShoppingOrderNewActivity checkout(StandIn server) throws Exception {
        // Each wait lets that request's answer be handled before the next tap depends on it: the
        // cart loads before select-all, and the promotion answer arrives before pay.
        AppSession.getInstance().isLoggedIn = true;
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // Tab index 5 is the cart; OrderTest's rebuy test expects the tag "tag5" for the same tab.
        Activity cart = Tabs.open(main, 5);
        OrderTest.waitFor(server, "/shopping/ShoppingCart/shoppingcart_3_0.ashx");
        cart.findViewById(R.id.iv_cheAll).performClick();
        OrderTest.waitFor(server, "/shopping/ShoppingCart/GetPromotionInfo_3_0.ashx");
        cart.findViewById(R.id.tv_pay).performClick();
        A_ShoppingOrderNewActivity order = (A_ShoppingOrderNewActivity) OrderTest.follow(main);
        OrderTest.waitFor(server, CONFIRM);
        return order;
    }

    @Test
    public void cartCheckoutToTheCashier() throws Exception {
        A_ShoppingOrderNewActivity order = checkout(server);
        assertTrue(confirmBody(), confirmBody().contains("\"key\":\"k1\""));

        ListView products = (ListView) order.findViewById(R.id.lv_products);
        assertEquals(2, products.getAdapter().getCount());
        assertEquals("大众 速腾 2018款 1.4T", ((TextView) products.getAdapter().getView(0, null, products)
                .findViewById(R.id.tvCarType)).getText().toString());
        assertEquals("¥105.50", text(order, R.id.tv_total));
        assertEquals("到店服务", text(order, R.id.tv_service_method));

        // a coupon: the chooser answers its code, the order is confirmed again with it
        order.findViewById(R.id.rl_coupon).performClick();
        A_ShoppingOrderCouponChooseActivity chooser = (A_ShoppingOrderCouponChooseActivity) OrderTest.follow(order);
        ListView coupons = (ListView) chooser.findViewById(R.id.lv_coupons);
        coupons.getAdapter().getView(0, null, coupons).performClick();
        Intent answer = shadowOf(chooser).getResultIntent();
        assertTrue(chooser.isFinishing());
        // The chooser's result intent is fed to the order screen with receiveResult, as if the
        // chooser had returned RESULT_OK.
        shadowOf(order).receiveResult(new Intent(order, A_ShoppingOrderCouponChooseActivity.class), Activity.RESULT_OK, answer);
        waitForConfirm("couponCode=C100");
        assertEquals("-¥20.00", text(order, R.id.tv_coupon));

        // the service method sheet
        order.findViewById(R.id.rl_service_method).performClick();
        android.view.ViewGroup table = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llflv_serviceMethod);
        // The first cell of row 1 is the second service method; its check box selects
        // serviceMethod=2. The next check shows the coupon survived the re-confirm.
        android.view.View second = ((android.view.ViewGroup) table.getChildAt(1)).getChildAt(0);
        second.findViewById(R.id.rdChecked).performClick();
        waitForConfirm("serviceMethod=2");
        assertTrue(confirmBody().contains("couponCode=C100"));

        // the balance, behind the pay password
        order.findViewById(R.id.rl_balance).performClick();
        android.app.Dialog password = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) password.findViewById(R.id.et_password)).setText("123456");
        password.findViewById(R.id.btnSure).performClick();
        waitForConfirm("useBalance=1");
        // The pay password reaches the server only in StringUtils.encodePassword form, not as
        // typed.
        assertTrue(confirmBody().contains("payPassword=" + cn.renberel.app.common.StringUtils.encodePassword("123456")));
        assertTrue(!password.isShowing());

        order.findViewById(R.id.btn_submit).performClick();
        OrderTest.waitFor(server, "/shopping/order/submitorder_3_0.ashx");
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(A_ShoppingPaymentActivity.class.getName(), next.getComponent().getClassName());
        // 85.50 is the ¥105.50 total less the ¥20.00 coupon.
        assertEquals("85.50", next.getStringExtra("price"));
        assertEquals("503", next.getStringExtra("orderId"));
    }

    @Test
    public void aSecondTapOnSubmitMakesNoSecondOrder() throws Exception {
        A_ShoppingOrderNewActivity order = checkout(server);
        order.findViewById(R.id.btn_submit).performClick();
        // Both taps come before any answer, so a count of 1 shows the second tap was ignored while
        // the first was in flight.
        order.findViewById(R.id.btn_submit).performClick();
        OrderTest.waitFor(server, "/shopping/order/submitorder_3_0.ashx");
        assertEquals(1, server.count("/shopping/order/submitorder_3_0.ashx"));
        assertEquals(A_ShoppingPaymentActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }
}
