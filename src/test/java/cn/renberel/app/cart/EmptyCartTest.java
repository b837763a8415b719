/*
 * Opens the cart under the cart-empty StandIn rule and checks the empty state: the notice row
 * shows, the pay bar and the main screen's count badge are gone, and tapping the self-maintenance
 * link starts an activity whose data is the maintenance-project link.
 */
package cn.renberel.app.cart;

import android.app.Activity;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A cart with no cars: the empty notice and its way to self-maintenance, no pay bar, no badge. */
@RunWith(RobolectricTestRunner.class)
public class EmptyCartTest {
    @Rule
    public StandIn server = new StandIn("cart-empty");

    @Test
    public void emptyCartShowsTheWayToSelfMaintenance() throws Exception {
        Activity cart = CartTest.openCart(server);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.llEmptyGo).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.rl_pay).getVisibility());
        // The badge belongs to CartTest.main, not to the cart activity, so it is looked up on that
        // screen.
        assertEquals(View.GONE, CartTest.main.findViewById(R.id.tv_num5).getVisibility());
        cart.findViewById(R.id.tv_gotoself).performClick();
        assertEquals("databank://MaintenanceProjectItem", shadowOf(CartTest.main).getNextStartedActivity().getDataString());
    }
}
