/*
 * Checks the add-to-cart link against the rule's "h5-refused" answers. The server refuses the
 * items, its message shows as a toast, the cart count stays at zero and no cart screen starts.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.modules.common.activity.A_AdActivity;

/** The server refuses a page's add-to-cart: its message shows, the cart stays, no cart screen. */
@RunWith(RobolectricTestRunner.class)
public class H5RefusedTest {
    @Rule
    public StandIn server = new StandIn("h5-refused");

    @Test
    public void refusedAddShowsTheServersMessage() throws Exception {
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ycclient:addShoppingCarAndShoppingCar_101:2");
        // Returns once the add request has been recorded, then idles a little longer so the
        // refusal is handled before the checks.
        Mart.waitFor(server, "/shopping/ShoppingCart/AddItems_3_0.ashx");

        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        // Zero means the refused items were not counted into the session's cart.
        assertEquals(0, AppSession.getInstance().getShoppingCar(page).getQuantity());
        // A null next intent means no screen started, including the cart.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
