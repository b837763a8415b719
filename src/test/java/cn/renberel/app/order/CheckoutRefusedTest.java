/*
 * Checks that a refused submit keeps the user on the checkout. CheckoutTest.checkout reaches the
 * order screen and submit is tapped. After the submit request, the latest toast must carry the
 * scenario's message, no activity may have been started and the screen must not be finishing. The
 * @After reset signs out and empties the saved cart for the next test.
 */
package cn.renberel.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.order.activity.A_ShoppingOrderNewActivity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;

/** A refused order: the server's reason is shown and the checkout stays, no cashier. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRefusedTest {
    @Rule
    public StandIn server = new StandIn("checkout-refused");

    @After
    public void signedOutEmptyCart() {
        AppSession.getInstance().isLoggedIn = false;
        AppSession.getInstance().saveShoppingCar(RuntimeEnvironment.getApplication(), new ShoppingCar("", 0));
    }

    @Test
    public void refusedOrderStaysOnTheCheckout() throws Exception {
        A_ShoppingOrderNewActivity order = CheckoutTest.checkout(server);
        order.findViewById(R.id.btn_submit).performClick();
        OrderTest.waitFor(server, "/shopping/order/submitorder_3_0.ashx");
        assertEquals("机油滤清器库存不足", ShadowToast.getTextOfLatestToast());
        // A started activity or a finishing screen would mean the order moved on to payment
        // despite the refusal.
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());
    }
}
