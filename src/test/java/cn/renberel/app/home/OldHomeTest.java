/*
 * Drives the older home activity under Robolectric with fine location granted and the network
 * provider enabled. It checks three things: the empty state and saved city label, that the first
 * simulated fix is stored in AppSession and sent with the recommend request, and that a city saved
 * later is shown after the next fix. AppSession is a shared singleton, so noFix resets its
 * coordinates and city around each test. waitFor polls a condition while idling the main looper so
 * replies get delivered.
 */
package cn.renberel.app.home;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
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
import cn.renberel.app.databkbk.activity.ansooactivity.D_HomeActivity;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older home: its empty list, and what a location fix does to it. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {
    @Rule
    public StandIn server = new StandIn("oldhome");

    /**
     * Saves a CityEntity with only the given name as the session city; the home shows it in
     * tv_fast_city.
     */
    private static void city(String name) {
        CityEntity city = new CityEntity();
        city.setCityName(name);
        AppSession.getInstance().saveCity(RuntimeEnvironment.getApplication(), city);
    }

    /**
     * Marked both Before and After, so coordinates and city set by one test never leak into the
     * next through the shared AppSession.
     */
    @Before
    @After
    public void noFix() {
        AppSession.getInstance().latitude = 0;
        AppSession.getInstance().longitude = 0;
        city("");
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls up to 250 rounds of 20 ms, about 5 s, idling the main looper each round; on
        // timeout it returns quietly and the following assertion reports the failure.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void theFirstFixReloadsNearbyAndAnotherCityIsShown() throws Exception {
        city("宁波");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        org.robolectric.android.controller.ActivityController<D_HomeActivity> controller = Robolectric.buildActivity(D_HomeActivity.class).setup();
        final D_HomeActivity home = controller.get();
        // nothing around: the empty state
        waitFor(() -> home.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_noData).getVisibility());
        assertEquals("宁波", ((TextView) home.findViewById(R.id.tv_fast_city)).getText().toString());

        shadowOf(manager).simulateLocation(at(29.8, 121.5));
        // The recorded body is cloned because reading a buffer consumes it, so each poll can read
        // it again until the latest recommend request carries 29.8.
        waitFor(() -> server.last("/enterprise/recommendEnterpriseListInfo").getBody().clone().readUtf8().contains("29.8"));
        assertEquals(29.8, AppSession.getInstance().latitude, 0.001);
        assertTrue(server.sent("/enterprise/recommendEnterpriseListInfo", "\"latitude\":29.8"));

        // meanwhile another city was chosen: the next fix shows it
        city("东莞");
        // The pause and resume cycle runs after the new city is saved and before the second fix;
        // one looper idle then delivers that fix before the label is read.
        controller.pause().resume();
        shadowOf(manager).simulateLocation(at(23.0, 113.7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("东莞", ((TextView) home.findViewById(R.id.tv_fast_city)).getText().toString());
    }
}
