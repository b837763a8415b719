/*
 * Saves 杭州 with city id 3301 as the session city before each test and an empty CityEntity after,
 * then opens the city picker from the service shops screen. The picker must ask for the area list
 * with cityId 3301, title itself with the city name and lay the areas out in rows. Tapping the
 * second area of the first row finishes the picker and stores area id 330108 on the session city.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.CityPickerActivity;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

/** The city picker shows the current city's areas in a grid; a tapped area becomes current. */
@RunWith(RobolectricTestRunner.class)
public class CityAreasTest {
    @Rule
    public StandIn server = new StandIn("mart");

    @Before
    public void inHangzhou() {
        CityEntity city = new CityEntity();
        city.setCityId(3301);
        city.setCityName("杭州");
        AppSession.getInstance().saveCity(RuntimeEnvironment.getApplication(), city);
    }

    @After
    public void forgetTheCity() {
        // An empty CityEntity clears the choice so it cannot carry into other tests through the
        // shared AppSession.
        AppSession.getInstance().saveCity(RuntimeEnvironment.getApplication(), new CityEntity());
    }

    @Test
    public void tappedAreaIsCurrent() throws Exception {
        Activity shops = ServiceShopTest.openShops(server);
        shops.findViewById(R.id.tv_city).performClick();
        // The picker is built from the intent the shops screen started for a result, since
        // Robolectric only records it.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class,
                shadowOf(shops).getNextStartedActivityForResult().intent).setup().get();
        Mart.waitFor(server, "/system/getarealist_1_0.ashx");
        assertTrue(server.last("/system/getarealist_1_0.ashx").getBody().readUtf8().contains("cityId=3301"));

        ViewGroup rows = (ViewGroup) picker.findViewById(R.id.recommend_category_container);
        assertEquals("杭州", ((TextView) picker.findViewById(R.id.city_title)).getText().toString());
        // Areas sit in row groups inside the container; child 1 of row 0 is the area tested.
        TextView binjiang = (TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
        assertEquals("滨江区", binjiang.getText().toString());
        binjiang.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(330108, AppSession.getInstance().getCity(picker).getAreaId());
    }
}
