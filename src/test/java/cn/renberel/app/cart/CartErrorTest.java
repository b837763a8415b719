/*
 * Opens the cart with the "cart-error" responses, where the cart request is refused. It checks
 * that the loading view stays visible with the server's message, and that tapping it sends the
 * cart request again.
 */
package cn.renberel.app.cart;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server refuses the cart: its message stays on the loading view, and a tap asks again. */
@RunWith(RobolectricTestRunner.class)
public class CartErrorTest {
    @Rule
    public StandIn server = new StandIn("cart-error");

    @Test
    public void refusedCartShowsTheServersMessageAndRetries() throws Exception {
        Activity cart = CartTest.openCart(server);
        View loading = cart.findViewById(R.id.wgt_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("购物车暂时不可用", ((TextView) loading.findViewById(R.id.tv_text)).getText().toString());
        int before = server.last("/shopping/ShoppingCart/shoppingcart_3_0.ashx").getSequenceNumber();
        loading.performClick();
        // Polls up to 5 s until the latest cart request carries a different sequence number; the
        // assertion then requires it to be higher than before.
        for (int i = 0; i < 250 && server.last("/shopping/ShoppingCart/shoppingcart_3_0.ashx").getSequenceNumber() == before; i++)
            Thread.sleep(20);
        assertTrue(server.last("/shopping/ShoppingCart/shoppingcart_3_0.ashx").getSequenceNumber() > before);
    }
}
