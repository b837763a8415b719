/*
 * Covers two failure paths of the mart screens against the `martbrowse-empty` `StandIn`. A shop
 * whose product list comes back empty is opened the way `AppHelper.openMartProducts` starts it,
 * and its loading widget must show the no-data state with the list hidden. A product detail whose
 * request gets no data must show the failure text with the detail view gone. Tapping the loading
 * widget must then send the detail request again.
 */
package cn.renberel.app.martbrowse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.home.activity.A_MartProductActivity;
import cn.renberel.app.modules.home.activity.New_MartProductDetailActivity;

/** A shop with no products, and a product the server can't answer for. */
@RunWith(RobolectricTestRunner.class)
public class MartEmptyTest {
    @Rule
    public StandIn server = new StandIn("martbrowse-empty");

    @Test
    public void aShopWithoutProductsSaysSo() throws Exception {
        // YCWebView's ycclient:ItemListController link opens a shop's products this way
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Shop id 5 and title 测试店 are later checked in the request body and the screen title; the
        // empty strings and `false` are passed as they stand.
        AppHelper.openMartProducts(page, 5, "测试店", "", "", "", false);
        Intent started = shadowOf(page).getNextStartedActivity();
        A_MartProductActivity products = Robolectric.buildActivity(A_MartProductActivity.class, started).setup().get();
        MartBrowseTest.waitFor(server, "/item/getitemlist_3_1.ashx");

        assertTrue(server.last("/item/getitemlist_3_1.ashx").getBody().readUtf8().contains("shopId=5"));
        assertEquals("测试店", ((TextView) products.findViewById(R.id.tv_title)).getText().toString());
        A_LoadingView loading = (A_LoadingView) products.findViewById(R.id.wgt_loading);
        assertEquals(loading.STATE_NO_DATA, loading.state);
        // The list is expected `INVISIBLE` rather than `GONE` when there is no data.
        assertEquals(View.INVISIBLE, products.findViewById(R.id.lv_products).getVisibility());
    }

    @Test
    public void aFailedProductShowsTheMessageAndRetriesOnATap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), New_MartProductDetailActivity.class).putExtra("itemId", 9);
        New_MartProductDetailActivity detail = Robolectric.buildActivity(New_MartProductDetailActivity.class, intent).setup().get();
        MartBrowseTest.waitFor(server, "/item/getitemdetail_1_1.ashx");

        A_LoadingView loading = (A_LoadingView) detail.findViewById(R.id.wgt_loading);
        // The loading widget's text view shows the failure message for the detail path as it was
        // received.
        assertEquals("no data for /item/getitemdetail_1_1.ashx", ((TextView) loading.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.sv_detail).getVisibility());
        // Keeps the recorded request so a retry can be detected by identity: `last` returning a
        // different object means a new request arrived.
        RecordedRequest asked = server.last("/item/getitemdetail_1_1.ashx");
        loading.performClick();
        // Same 250 × 20 ms bound as `waitFor`, but without the settle rounds, since only the
        // arrival of the request matters here.
        for (int i = 0; i < 250 && server.last("/item/getitemdetail_1_1.ashx") == asked; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(server.last("/item/getitemdetail_1_1.ashx") != asked);
    }
}
