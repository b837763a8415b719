/*
 * Opens an http page in `A_AdActivity` through `AppHelper.openAd`, then feeds `ycclient:` URLs
 * straight to the `YCWebView`'s `WebViewClient` and checks which screen each link starts. Three
 * links are covered: a shop's product list with id and title taken from the link, the riders'
 * article list, and a product detail reached through an implicit intent.
 */
package cn.renberel.app.martbrowse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.modules.common.activity.A_AdActivity;
import cn.renberel.app.modules.home.activity.A_DarenActivity;
import cn.renberel.app.modules.home.activity.A_MartProductActivity;
import cn.renberel.app.modules.home.activity.New_MartProductDetailActivity;

/** A mart page's ycclient links to the browsing screens. */
@RunWith(RobolectricTestRunner.class)
public class PageLinksTest {
    @Rule
    public StandIn server = new StandIn("martbrowse");

    @Test
    public void pageLinksOpenProductsArticlesAndAProduct() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.openAd(from, "http://h5.autoshop.example/act/spring.html", "春季保养");
        A_AdActivity page = Robolectric.buildActivity(A_AdActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        YCWebView web = page.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client first sees a complete load of the current URL, so the links below are handled
        // on a finished page, as in the app.
        client.onPageStarted(web, web.currentUrl, null);
        client.onPageFinished(web, web.currentUrl);

        // a shop's products, no car or location needed (shop id|name|model|location)
        client.shouldOverrideUrlLoading(web, "ycclient:ItemListController_5%7C%E6%B5%8B%E8%AF%95%E5%BA%97%7C0%7C0");
        Intent products = shadowOf(page).getNextStartedActivity();
        assertEquals(A_MartProductActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(5, products.getIntExtra("shopId", 0));
        assertEquals("测试店", products.getStringExtra("title"));

        client.shouldOverrideUrlLoading(web, "ycclient:JumpSelfExperienceList");
        assertEquals(A_DarenActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        client.shouldOverrideUrlLoading(web, "ycclient:itemdetail_7");
        Intent item = shadowOf(page).getNextStartedActivity();
        // The item-detail intent names no class, so it is checked by resolving it through the
        // package manager.
        assertEquals(New_MartProductDetailActivity.class.getName(),
                page.getPackageManager().resolveActivity(item, 0).activityInfo.name);
    }
}
