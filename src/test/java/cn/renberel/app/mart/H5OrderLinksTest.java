/*
 * Feeds an H5 page's two order links to its WebViewClient and checks that each opens its order
 * screen with the extras taken from the link.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.StandIn;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.modules.common.activity.A_AdActivity;
import cn.renberel.app.modules.order.activity.A_MineOrderListActivity;
import cn.renberel.app.modules.order.activity.OrderDetailActivity;

/** An H5 page's order links: the order list, and an order's detail told it was paid. */
@RunWith(RobolectricTestRunner.class)
public class H5OrderLinksTest {
    @Rule
    public StandIn server = new StandIn("h5");

    @Test
    public void orderLinksOpenTheOrderScreens() throws Exception {
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Nothing follows the underscore, and the order list still opens.
        client.shouldOverrideUrlLoading(web, "ycclient:OrderManageListController_");
        assertEquals(A_MineOrderListActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // "501|1" gives the order id 501 and a second field that turns the success tip on.
        // getBooleanExtra defaults to false here, so the assertion fails if the extra is missing.
        client.shouldOverrideUrlLoading(web, "ycclient:OrderDetailController_501|1");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getIntExtra("orderId", 0));
        assertTrue(detail.getBooleanExtra("isShowSuccessTip", false));
    }
}
