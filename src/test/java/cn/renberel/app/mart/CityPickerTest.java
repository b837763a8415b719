/*
 * Picks a city for the service shops: the shops screen starts CityPickerActivity for a result, the
 * picker's list fills with the server's two cities, and tapping 宁波 finishes it and saves city id
 * 3302 in AppSession. The shops screen then gets RESULT_CANCELED with no data, yet must show 宁波
 * and request its shop list with CityId=3302, so the new city reaches it through the session.
 * forgetTheCity saves an empty CityEntity after each test.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.CityPickerActivity;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

/** The service shops' city: the picker lists the server's cities, a tap makes one current. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    @Rule
    public StandIn server = new StandIn("mart");

    @After
    public void forgetTheCity() {
        AppSession.getInstance().saveCity(org.robolectric.RuntimeEnvironment.getApplication(), new CityEntity());
    }

    @Test
    public void pickedCityIsCurrentAndTheShopsFollowIt() throws Exception {
        Activity shops = ServiceShopTest.openShops(server);
        shops.findViewById(R.id.tv_city).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(shops).getNextStartedActivityForResult();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick.intent).setup().get();
        ListView cities = (ListView) picker.findViewById(R.id.lv_cities);
        // Idles up to about 5 s until the adapter holds both cities.
        for (int i = 0; i < 250 && cities.getAdapter().getCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(2, cities.getAdapter().getCount());
        // Row 1 is built with getView and its tvName view clicked directly.
        TextView ningbo = (TextView) cities.getAdapter().getView(1, null, cities).findViewById(R.id.tvName);
        assertEquals("宁波", ningbo.getText().toString());
        ningbo.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(3302, AppSession.getInstance().getCity(picker).getCityId());

        shadowOf(shops).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("宁波", ((TextView) shops.findViewById(R.id.tv_city)).getText().toString());
        String query = "";
        // Each round reads a fresh clone of the latest shop list body, since reading consumes the
        // buffer, until it carries the new CityId.
        for (int i = 0; i < 250 && !query.contains("CityId=3302"); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            query = server.last("/ServiceShop/GetServiceShopList_2_0.ashx").getBody().clone().readUtf8();
        }
        assertTrue(query, query.contains("CityId=3302"));
    }
}
