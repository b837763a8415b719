/*
 * Opens the price detail from two of the price index's buttons and checks which product and page
 * it shows. The detail button lands with product sign 11 requested and two price-type pages; the
 * market-price button lands on page 1. In the first test, tapping a price type turns the pager,
 * and choosing another signed product re-requests info for sign 12 while the pager keeps the
 * chosen page. Login and guide prefs are cleared after each test so no state carries into the
 * next.
 */
package cn.renberel.app.price;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceDetailActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Price detail as the price index opens it: signed products, a page per price type. */
@RunWith(RobolectricTestRunner.class)
public class PriceDetailTest {
    @Rule
    public StandIn server = new StandIn("price");

    @After
    public void loggedOut() {
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "guide");
    }

    /**
     * Reads the last info request body; it throws if no such request is recorded yet, so it is
     * only called after the wait below has seen the request.
     */
    private static String infoBody(StandIn server) {
        return server.last("/home/querySignPriceDetailInfo").getBody().clone().readUtf8();
    }

    @Test
    public void detailFromIndexShowsPagesPerPriceTypeForTheChosenProduct() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity index = PriceIndexTest.open(app, "PP");
        PriceIndexTest.loaded(index);
        index.findViewById(R.id.rl_detail_price_btn).performClick();
        Intent started = shadowOf(index).getNextStartedActivity();
        PriceDetailActivity a = Robolectric.buildActivity(PriceDetailActivity.class, started).setup().get();
        PriceIndexTest.loaded(a);
        // The info request goes out after the page's own load, so loaded() alone is not enough:
        // poll up to 250 times, 20 ms apart with the main looper idled, about five seconds, until
        // the rule has recorded it.
        for (int i = 0; i < 250 && server.last("/home/querySignPriceDetailInfo") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("拉丝", PriceIndexTest.text(a, R.id.tv_tltle));
        RecyclerView signs = a.findViewById(R.id.recyclerview);
        assertEquals("镇海炼化/T30S", ((TextView) signs.getChildAt(1).findViewById(R.id.tv_tags_title)).getText().toString());
        ViewPager pages = a.findViewById(R.id.guide_view);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(infoBody(server).contains("\"signId\":11"));

        RecyclerView types = a.findViewById(R.id.recyclerview_mpp);
        // Tapping the second price type's title moves the pager to page 1; idling the main looper
        // lets the click's posted work run before the check.
        types.getChildAt(1).findViewById(R.id.tv_title_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());

        signs.getChildAt(1).performClick();
        // Choosing the second product sends a new info request; poll until its body names sign 12,
        // then check the pager kept page 1 instead of going back to 0.
        for (int i = 0; i < 250 && !infoBody(server).contains("\"signId\":12"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(infoBody(server).contains("\"signId\":12"));
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void marketPriceRowOpensTheDetailOnTheMarketPricePage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity index = PriceIndexTest.open(app, "PP");
        PriceIndexTest.loaded(index);
        // The market-price button starts the same activity, but its intent makes the pager open on
        // page 1, with both pages still present.
        index.findViewById(R.id.rl_merchant_price_btn).performClick();
        Intent started = shadowOf(index).getNextStartedActivity();
        PriceDetailActivity a = Robolectric.buildActivity(PriceDetailActivity.class, started).setup().get();
        PriceIndexTest.loaded(a);
        ViewPager pages = a.findViewById(R.id.guide_view);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }
}
