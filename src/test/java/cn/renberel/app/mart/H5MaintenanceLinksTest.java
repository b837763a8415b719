/*
 * Drives an H5 page opened from the account menu by handing ycclient links to its WebViewClient
 * and a login message to its bridge, then checks which screens the page starts and what it leaves
 * in the session. Each test opens the page through H5Test.openPage, with the StandIn rule loaded
 * with its "h5" answers. AppSession is one shared instance, so the after-method clears the login
 * flag, car, user and stored ticket; a car or login left behind would change which screen the next
 * test's links open.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.SharedPrefsHelper;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.modules.common.activity.A_AdActivity;
import cn.renberel.app.modules.common.activity.A_AutoBrandListActivity;
import cn.renberel.app.modules.common.model.CurrentAutoModel;
import cn.renberel.app.modules.home.activity.A_SelfProductsActivity;
import cn.renberel.app.modules.mine.model.UserInfoEntity;

/** An H5 page's maintenance, buy-now and login links: the screens they open, a car asked for first. */
@RunWith(RobolectricTestRunner.class)
public class H5MaintenanceLinksTest {
    @Rule
    public StandIn server = new StandIn("h5");

    @After
    public void signedOutNoCar() {
        // The second test saves a car and the third logs in and stores a ticket, so each of these
        // four is reset here.
        AppSession.getInstance().isLoggedIn = false;
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), new CurrentAutoModel());
        AppSession.getInstance().setUser(new UserInfoEntity());
        SharedPrefsHelper.putValue(RuntimeEnvironment.getApplication(), "user.ticket", "");
    }

    @Test
    public void withoutACarTheBrandsComeFirst() throws Exception {
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The link's fields are split on "|". The 12 after the underscore arrives as the shopId
        // extra, and with no car saved the brand list opens instead of a product list.
        client.shouldOverrideUrlLoading(web, "ycclient:ItemListController_12|保养店|1|0");
        Intent brands = shadowOf(page).getNextStartedActivity();
        assertEquals(A_AutoBrandListActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals(12, brands.getIntExtra("shopId", 0));

        // This screen is started through a data address rather than a class name, so the data
        // string is what gets checked.
        client.shouldOverrideUrlLoading(web, "ycclient:JumpMaintenanceIndex");
        assertEquals("databank://MaintenanceProjectItem", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void withACarProjectAndBuyNowLinksOpenTheirScreens() throws Exception {
        CurrentAutoModel auto = new CurrentAutoModel();
        // Sub id 88 is expected to turn up inside the "autos" JSON that the buy-now link sends to
        // checkout.
        auto.getRequestModel().setAutoModelSubId(88);
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), auto);
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The 7 after the underscore becomes a one-element selProjects list on the products
        // screen.
        client.shouldOverrideUrlLoading(web, "ycclient:MaintenanceProjectItemController_7");
        Intent products = shadowOf(page).getNextStartedActivity();
        assertEquals(A_SelfProductsActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(Arrays.asList(7), products.getIntegerArrayListExtra("selProjects"));

        // "101:2" is read as item 101 with count 2, and both go into the autos JSON as strings
        // next to the car.
        client.shouldOverrideUrlLoading(web, "ycclient:itemBuyNow_101:2");
        Intent checkout = shadowOf(page).getNextStartedActivity();
        assertEquals("databank://ShoppingOrderNew", checkout.getDataString());
        String autos = checkout.getStringExtra("autos");
        // The whole autos string is the assertion message, so a failing run shows what was sent.
        assertTrue(autos, autos.contains("\"autoModelSubId\":88") && autos.contains("\"itemId\":\"101\",\"itemCount\":\"2\""));
    }

    @Test
    public void pageLoginKeepsTheUserAndTicket() throws Exception {
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();

        // The login request goes straight to the bridge the way the page's script would send it,
        // with callback id cb_3.
        web.jsBridge._handleMessageFromJs("{\"type\":1,\"userName\":\"lee\",\"userPwd\":\"pw\"}", null, null, "cb_3", "ycBridge_RequestLogin");
        // Polls at most 250 times with 20 ms sleeps, about five seconds, idling the main looper
        // each time so posted results run. It stops as soon as the session reports a login.
        for (int i = 0; i < 250 && !AppSession.getInstance().isLoggedIn; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The user id and ticket come from the StandIn rule's answer to the login, which shows the
        // page login stored both.
        assertEquals("u9", AppSession.getInstance().getUser().getUserId());
        assertEquals("T-9", AppHelper.getStoredValue(page, "user.ticket"));
    }
}
