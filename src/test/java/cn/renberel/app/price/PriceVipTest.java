/*
 * Runs the price index against the price_vip data, where the member has limited time left: the
 * trial strip is replaced by a residue countdown from two hours, the price alert icon shows but
 * the other warning does not, and the unit is 元/吨. Advancing the main looper's clock runs the
 * countdown, and at its end the shade appears with the VIP prompt. Prefs are cleared before and
 * after the test so no login or guide state leaks.
 */
package cn.renberel.app.price;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member whose membership the server's data limits: time left, price alerts and unit; the shade when it ends. */
@RunWith(RobolectricTestRunner.class)
public class PriceVipTest {
    @Rule
    public StandIn server = new StandIn("price_vip");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void loggedOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.clearPrefs(app, "guide");
    }

    @Test
    public void memberSeesTimeLeftAndAlertsUntilMembershipEnds() throws Exception {
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity a = PriceIndexTest.open(app, "PP");
        PriceIndexTest.loaded(a);
        assertEquals(View.GONE, a.findViewById(R.id.ll_test_read_root).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_residue_time_root).getVisibility());
        assertEquals("02:00:00", PriceIndexTest.text(a, R.id.tv_residue_date));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_price_early_warning).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_manchang_early_warning).getVisibility());
        assertEquals("元/吨", PriceIndexTest.text(a, R.id.tv_nomorl_tone));

        // 119 minutes into a 120-minute allowance leaves one minute, so the text starts with
        // 00:01:0 and the shade stays hidden; two more minutes pass the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(119));
        assertTrue(PriceIndexTest.text(a, R.id.tv_residue_date).startsWith("00:01:0"));
        assertEquals(View.GONE, a.findViewById(R.id.rl_shade_root).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_shade_root).getVisibility());
        // Once the time runs out the countdown strip hides as well, and the shade asks for VIP
        // rather than login.
        assertEquals(View.GONE, a.findViewById(R.id.ll_residue_time_root).getVisibility());
        assertEquals(app.getString(R.string.price_vip_to_see), PriceIndexTest.text(a, R.id.tv_login));
    }
}
