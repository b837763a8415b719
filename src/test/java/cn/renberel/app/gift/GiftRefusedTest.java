/*
 * Reuses GiftTest's openGifts and claim against the "gift-refused" responses, with the same
 * signed-in user 7 of type 2 set before each test and cleared after it, and checks that a refused
 * claim shows the network-error toast.
 */
package cn.renberel.app.gift;

import android.content.Context;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;

import static org.junit.Assert.assertEquals;

/** A claim the server refuses keeps the gift unclaimed and says so. */
@RunWith(RobolectricTestRunner.class)
public class GiftRefusedTest {
    @Rule
    public StandIn server = new StandIn("gift-refused");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInVerified() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "userType", 2);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    @Test
    public void refusedClaimStaysUnclaimed() throws Exception {
        TextView get = (TextView) GiftTest.openGifts(server).itemView.findViewById(R.id.tv_get);
        GiftTest.claim(server, get);
        assertEquals("网络出错了", ShadowToast.getTextOfLatestToast());
        // claim already checked that the button read 领取 before the click, so this proves the label
        // did not change.
        assertEquals("领取", get.getText().toString());
    }
}
