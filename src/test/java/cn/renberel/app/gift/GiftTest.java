/*
 * Opens the gift list from the home tab and claims the first gift, checking what is sent to the
 * StandIn "gift" responses and how the row changes. openGifts and claim are package-level static
 * helpers also used by GiftRefusedTest, so their assertions must hold for both response sets;
 * openGifts expects two gifts with the second already claimed. Each test starts with a cleared
 * login store holding only userId 7 and userType 2, which the list and claim requests must carry.
 */
package cn.renberel.app.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.HomeActivity;
import cn.renberel.app.databkbk.activity.foundactivity.InviteGiftActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's gift bar opens the member's gifts; a verified user claims one. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @Rule
    public StandIn server = new StandIn("gift");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInVerified() {
        // Clearing first drops any login left by another test, so only the two keys below are
        // present.
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "userType", 2);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    static RecyclerView.ViewHolder openGifts(StandIn server) throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // Tab 1 of the main screen is the home.
        HomeActivity home = Tabs.open(main, 1);
        home.findViewById(R.id.rl_get_gift).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(InviteGiftActivity.class.getName(), open.getComponent().getClassName());
        InviteGiftActivity gifts = Robolectric.buildActivity(InviteGiftActivity.class, open).setup().get();
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.recyclerview);
        // Loops until the list has an adapter, up to 250 rounds of 20 ms, idling the looper so
        // posted work runs.
        for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(server.sent("/vip/userVipGiftList", "\"userId\":7"));
        list.measure(0, 0);
        // Measure and layout are needed before findViewHolderForAdapterPosition returns bound
        // holders; 480 by 800 fits both rows.
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("VIP月卡", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已领取", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_get)).getText().toString());
        // The first row's holder is returned so callers can reach its tv_get button.
        return first;
    }

    static void claim(StandIn server, TextView get) throws Exception {
        // A claim must start from an unclaimed button, which lets callers compare the label
        // afterwards.
        assertEquals("领取", get.getText().toString());
        get.performClick();
        server.await("/vip/pickGift");
        String body = server.last("/vip/pickGift").getBody().readUtf8();
        // The body doubles as the failure message; gift id 31 and userId 7 must both appear in it.
        assertTrue(body, body.contains("\"id\":31") && body.contains("\"userId\":7"));
    }

    @Test
    public void verifiedUserClaimsAGift() throws Exception {
        TextView get = (TextView) openGifts(server).itemView.findViewById(R.id.tv_get);
        claim(server, get);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // On success the same button switches to the claimed label.
        assertEquals("已领取", get.getText().toString());
    }
}
