/*
 * Opens the price index for PP against the price_novip data with a stored userId and checks that
 * being logged in is not enough: the shade covers the page, the content is gone, and the shade's
 * button reads the VIP prompt string instead of a login label. Login and guide prefs are cleared
 * after the test so they do not reach other tests.
 */
package cn.renberel.app.price;

import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;

import static org.junit.Assert.assertEquals;

/** A logged-in user whom the server's data does not entitle to prices. */
@RunWith(RobolectricTestRunner.class)
public class PriceNoRightTest {
    @Rule
    public StandIn server = new StandIn("price_novip");

    @After
    public void loggedOut() {
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "guide");
    }

    @Test
    public void userWithoutRightSeesTheShade() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity a = PriceIndexTest.open(app, "PP");
        PriceIndexTest.loaded(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_shade_root).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_content_root).getVisibility());
        // PriceVipTest expects the same string once a membership ends, so both cases end in one
        // shade state.
        assertEquals(app.getString(R.string.price_vip_to_see), PriceIndexTest.text(a, R.id.tv_login));
    }
}
