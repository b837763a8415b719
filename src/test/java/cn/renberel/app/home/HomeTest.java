/*
 * Tests the home tab's banner and pull to refresh, the city chooser it opens, and how a chosen
 * city's id reaches the enterprise search, against the StandIn "home" responses. The chosen city
 * lives in AppSession; it is reset to an empty CityEntity before and after each test, so the home
 * starts showing its placeholder label. Screens are built by hand from the intents the shadows
 * recorded, so each one sees only the extras the previous screen put in its intent, while the city
 * choice itself is shared through AppSession.
 */
package cn.renberel.app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;
import cn.renberel.app.Tabs;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.databkbk.activity.ansooactivity.D_CityActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_StartSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.HomeActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen, and the city choice it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public StandIn server = new StandIn("home");

    @Before
    @After
    public void noCityYet() {
        // Saving an empty CityEntity counts as no choice, so the home shows 选择城市.
        AppSession.getInstance().saveCity(RuntimeEnvironment.getApplication(), new CityEntity());
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls done up to 250 times, 20 ms apart, idling the main looper each round; it returns
        // quietly on timeout.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static HomeActivity homeOf(A_MainActivity main) {
        // Tab 1 of the main screen is the home.
        return Tabs.open(main, 1);
    }

    @Test
    public void mainShowsHomeWithBannerAndRefreshes() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        HomeActivity home = homeOf(main);
        final BGABanner banner = (BGABanner) home.findViewById(R.id.banner);
        // Two banner items are expected from the advertisement reply.
        waitFor(() -> banner.getItemCount() == 2);
        assertEquals(2, banner.getItemCount());
        // With no city saved the label keeps its placeholder.
        assertEquals("选择城市", ((TextView) home.findViewById(R.id.tv_city_name)).getText().toString());

        // A pull down asks the server again.
        final int first = server.last("/advertisement/getAdvertisementList").getSequenceNumber();
        ((TwinklingRefreshLayout) home.findViewById(R.id.refresh)).startRefresh();
        // Waits for an advertisement request newer than the one made on opening.
        waitFor(() -> server.last("/advertisement/getAdvertisementList").getSequenceNumber() > first);
        // Asserted again because waitFor ends quietly on timeout.
        assertTrue(server.last("/advertisement/getAdvertisementList").getSequenceNumber() > first);
    }

    @Test
    public void choosingAHotCityShowsItOnHomeAndMain() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        HomeActivity home = homeOf(main);
        home.findViewById(R.id.ll_city_root).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(D_CityActivity.class.getName(), open.getComponent().getClassName());

        D_CityActivity city = Robolectric.buildActivity(D_CityActivity.class, open).setup().get();
        final RecyclerView hot = (RecyclerView) city.findViewById(R.id.rv_hot_city);
        final ListView list = (ListView) city.findViewById(R.id.lv_city);
        // Both lists must fill: two hot cities and two rows in the full list.
        waitFor(() -> hot.getChildCount() == 2 && list.getAdapter().getCount() == 2);
        hot.getChildAt(1).findViewById(R.id.tv_hot).performClick();
        // Choosing a hot city closes the chooser.
        assertTrue(city.isFinishing());
        assertEquals("东莞", AppSession.getInstance().getCity(city).getCityName());
        assertEquals(4419, AppSession.getInstance().getCity(city).getCityId()); // the list's id for it

        // A fresh main screen reads the saved city, so both the home label and the main screen's
        // own label show it.
        main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        assertEquals("东莞", ((TextView) homeOf(main).findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("东莞", ((TextView) main.findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void pickingTheCityAlreadyChosenKeepsItsIds() throws Exception {
        CityEntity chosen = new CityEntity();
        chosen.setCityId(7);
        chosen.setCityName("宁波");
        // Pre-saves 宁波 with id 7 so the first hot entry picked below is the city already chosen.
        AppSession.getInstance().saveCity(RuntimeEnvironment.getApplication(), chosen);
        // Built without an intent, as if started directly rather than from the home.
        D_CityActivity city = Robolectric.buildActivity(D_CityActivity.class).setup().get();
        final RecyclerView hot = (RecyclerView) city.findViewById(R.id.rv_hot_city);
        waitFor(() -> hot.getChildCount() == 2);
        hot.getChildAt(0).findViewById(R.id.tv_hot).performClick();
        // Picking the same city keeps the saved id 7.
        assertEquals(7, AppSession.getInstance().getCity(city).getCityId());
        // The name also comes back in the result intent under cityName.
        assertEquals("宁波", shadowOf(city).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void aCityFromTheListReachesTheSearchWithItsId() throws Exception {
        HomeActivity home = homeOf(Robolectric.buildActivity(A_MainActivity.class).setup().get());
        home.findViewById(R.id.ll_city_root).performClick();
        D_CityActivity city = Robolectric.buildActivity(D_CityActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) city.findViewById(R.id.lv_city);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // getView builds row 1 outside any layout; clicking its name picks that city.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tvName).performClick();
        assertTrue(city.isFinishing());

        // The home then opens the search start screen, whose recorded intent builds it.
        home.findViewById(R.id.rl_search_root).performClick();
        D_StartSearchActivity search = Robolectric.buildActivity(D_StartSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_fast_search_itent)).setText("PP");
        search.findViewById(R.id.tv_fast_seatch_btn).performClick();
        // Building the results screen from the search's intent makes it send the enterprise search
        // request.
        Robolectric.buildActivity(D_SearActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        // The request carries cityId 3302, the id of the city picked from the list.
        assertTrue(server.sent("/enterprise/searchEnterprise", "\"cityId\":3302"));
    }
}
