/*
 * Tests an H5 page opened from the first row of the account menu, and holds openPage, which the
 * other H5 test classes share to reach the same page. The tests cover a bridge call that sets the
 * title and answers the page, the add-to-cart and upload links, a login started by the page that
 * answers with the login screen's result, and a page from another site whose links leave the app
 * and whose bridge does not reach it. The cart lives in the shared AppSession, so it is emptied
 * after each test.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.modules.common.activity.A_AdActivity;
import cn.renberel.app.modules.shopping.activity.New_ShoppingCartActivity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;
import cn.renberel.app.imagepicker.ui.A_MuliImageChooserActivity;

/** An H5 page from the account menu: its bridge calls and ycclient links reach the app. */
@RunWith(RobolectricTestRunner.class)
public class H5Test {
    @Rule
    public StandIn server = new StandIn("h5");

    @After
    public void clearCart() {
        // addToCartLinkPostsTheItemsAndOpensTheCart leaves a quantity of 5 in the shared cart,
        // which would carry into later tests.
        AppSession.getInstance().saveShoppingCar(org.robolectric.RuntimeEnvironment.getApplication(), new ShoppingCar("", 0));
    }

    /** Opens the menu's page and lets the engine finish loading it. */
    static A_AdActivity openPage(StandIn server) throws Exception {
        // Row 0 of the account menu has to open an A_AdActivity, or this cast fails.
        A_AdActivity page = (A_AdActivity) MineTest.openMenu(server, 0);
        YCWebView web = (YCWebView) page.findViewById(R.id.wv_content);
        // Confirms the page address was loaded before any link is tried.
        assertEquals("http://h5.autoshop.example/act/index.html", shadowOf(web).getLastLoadedUrl());
        // The web view does not call these loading callbacks on its own in these tests, so they
        // are called by hand to run what the client does when a page starts and finishes.
        shadowOf(web).getWebViewClient().onPageStarted(web, web.currentUrl, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.currentUrl);
        return page;
    }

    @Test
    public void bridgeCallSetsTheTitleAndAnswersThePage() throws Exception {
        A_AdActivity page = openPage(server);
        YCWebView web = page.getWebView();

        // The page calls ycBridge_Title as the bridge script does.
        web.jsBridge._handleMessageFromJs("{\"Title\":\"养车节\"}", null, null, "cb_1", "ycBridge_Title");
        // Idling lets the title change and the answer, posted to the main thread, run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("养车节", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The answer goes back as a javascript: URL loaded into the web view, and its responseId
        // matches the cb_1 the call carried.
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromJava("));
        assertTrue(answer, answer.contains("\"responseId\":\"cb_1\"") && answer.contains("status"));
    }

    @Test
    public void addToCartLinkPostsTheItemsAndOpensTheCart() throws Exception {
        A_AdActivity page = openPage(server);
        YCWebView web = page.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Two items are separated by "|" and each is written itemId:count. A true result means the
        // link is handled by the app and not loaded.
        assertTrue(client.shouldOverrideUrlLoading(web, "ycclient:addShoppingCarAndShoppingCar_101:2|102:1"));
        Mart.waitFor(server, "/shopping/ShoppingCart/AddItems_3_0.ashx");

        String body = server.last("/shopping/ShoppingCart/AddItems_3_0.ashx").getBody().readUtf8();
        // The request body is URL-encoded, so it is decoded before looking for the JSON of item
        // 101 with count 2.
        assertTrue(body, java.net.URLDecoder.decode(body, "utf-8").contains("\"itemId\":\"101\",\"itemCount\":\"2\""));
        // The expected 5 is not the 2 + 1 items the link sent.
        assertEquals(5, AppSession.getInstance().getShoppingCar(page).getQuantity());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(New_ShoppingCartActivity.class.getName(), next.getComponent().getClassName());

        // After the cart opened, the same client still turns the upload link into a picture
        // chooser started for a result.
        client.shouldOverrideUrlLoading(web, "ycclient:upload_head");
        assertEquals(A_MuliImageChooserActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pageLoginWaitsForTheLoginScreenAndAnswersItsResult() throws Exception {
        A_AdActivity page = openPage(server);
        YCWebView web = page.getWebView();

        // The login call carries no message, only its callback id cb_7.
        web.jsBridge._handleMessageFromJs("", null, null, "cb_7", "ycBridge_jumpLogin");
        shadowOf(Looper.getMainLooper()).idle();
        // The login screen is started for a result through a data address, so the page can be
        // answered when it returns.
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("databank://LoginEX", login.intent.getDataString());

        // An OK result with an empty intent is enough for the page to be told it succeeded.
        shadowOf(page).receiveResult(login.intent, android.app.Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(web).getLastLoadedUrl();
        // The status sits inside the answer as escaped JSON text, which is why its quotes appear
        // backslash-escaped in the check.
        assertTrue(answer, answer.contains("\"responseId\":\"cb_7\"") && answer.contains("\\\"status\\\":\\\"1\\\""));
    }

    @Test
    public void anotherSitesPageGetsNoBridgeAndItsLinksLeaveTheApp() throws Exception {
        A_AdActivity page = openPage(server);
        YCWebView web = page.getWebView();
        // A link to another site is handled by the app, which hands the address on in an intent's
        // data instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/a.html"));
        assertEquals("https://other.example/a.html", shadowOf(page).getNextStartedActivity().getDataString());

        // openAd starts a second A_AdActivity for the other site's page, built from the intent it
        // started.
        AppHelper.openAd(page, "https://other.example/a.html", "");
        A_AdActivity other = Robolectric.buildActivity(A_AdActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        YCWebView otherWeb = other.getWebView();
        // The same loading callbacks openPage calls by hand, so both pages are in the same state
        // before the bridge call.
        shadowOf(otherWeb).getWebViewClient().onPageStarted(otherWeb, otherWeb.currentUrl, null);
        shadowOf(otherWeb).getWebViewClient().onPageFinished(otherWeb, otherWeb.currentUrl);
        otherWeb.jsBridge._handleMessageFromJs("{\"Title\":\"养车节\"}", null, null, "cb_1", "ycBridge_Title");
        shadowOf(Looper.getMainLooper()).idle();
        // The title call that renamed the menu's page leaves this page's title alone.
        assertNotEquals("养车节", ((TextView) other.findViewById(R.id.tv_title)).getText().toString());
    }
}
