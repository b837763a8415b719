/*
 * Tests the app's start with Robolectric against a local backend that answers from the "start"
 * data: the welcome screen, the advertisement and the main screen's badges. Each test builds a
 * screen and advances the main looper's clock with idle. It then takes the next started intent
 * from the screen's shadow to see where the app went. Preferences outlive a test, so
 * forgetEarlierStarts clears the same three files before and after every test. The advertisement
 * test depends on its order: a first start, then the end of onboarding, then a second start.
 */
package cn.renberel.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.AdvertisingActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WelcomeActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadFourActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: welcome → (advertisement) → main tabs, and the main screen's badges. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test gets its own backend on src/test/resources/server/start, started before the test
     * and stopped after it, with the app's host pointed at it.
     */
    @Rule
    public StandIn server = new StandIn("start");

    /**
     * Moves the main looper's clock forward and runs the posts that fall due, so timed steps fire
     * without real waiting.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Each call consumes one recorded start, so a second call returns only a later start, or null.
     * It expects explicit intents, whose component gives the class name.
     */
    private static String nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Running both before and after means a test neither sees nor leaves stored starts,
     * advertisements or connection state.
     */
    @Before
    @After
    public void forgetEarlierStarts() {
        // PreferenceUtils keeps its files where the first test's app put them.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "advertising");
        PreferenceUtils.clearPrefs(app, "attention_info");
        PreferenceUtils.clearPrefs(app, "antsoo_connection_fast");
    }

    @Test
    public void welcomeOpensMainWhenNoAdvertisementIsKnown() {
        // With the preferences cleared, no advertisement is known. The three seconds of idle let
        // welcome's timed switch run.
        D_WelcomeActivity welcome = Robolectric.buildActivity(D_WelcomeActivity.class).setup().get();
        idle(3);
        assertEquals(A_MainActivity.class.getName(), nextScreen(welcome));
        // Welcome finishes itself, so going back does not return to it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeOpensAdvertisementOnceTheOnboardingOfThisVersionIsDone() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The first start of a version stores it, fetches the advertisement and opens the app directly.
        D_WelcomeActivity first = Robolectric.buildActivity(D_WelcomeActivity.class).setup().get();
        // Waits until the advertisement request was made and no OkGo call is still running, so the
        // reply is handled before the clock moves on.
        server.await("/advertisement/startAdvertisement");
        idle(3);
        assertEquals(A_MainActivity.class.getName(), nextScreen(first));
        // The first start stored the running version under advertising/versions.
        assertEquals(NetworkApiUtils.getAppVersion(), PreferenceUtils.getPref(app, "advertising", "versions", ""));
        // The user ends the attention onboarding (人脉 → … → 下一步 on its last page).
        ConnectionLeadFourActivity lead = Robolectric.buildActivity(ConnectionLeadFourActivity.class).setup().get();
        idle(1);
        lead.findViewById(R.id.ll_next_btn).performClick();
        // The next start of the same version shows the advertisement.
        D_WelcomeActivity second = Robolectric.buildActivity(D_WelcomeActivity.class).setup().get();
        idle(3);
        // Only with both the version stored and onboarding ended does the second start open the
        // advertisement instead of main.
        assertEquals(AdvertisingActivity.class.getName(), nextScreen(second));
    }

    @Test
    public void advertisementCountsDownToMain() {
        // Robolectric runs the countdown's animator to its end once the window shows.
        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        // No idle is needed, because setup already made the window visible.
        assertEquals(A_MainActivity.class.getName(), nextScreen(ad));
        assertTrue(ad.isFinishing());
        // A second read giving null shows that main was started only once.
        assertNull(nextScreen(ad));
    }

    @Test
    public void skippingTheAdvertisementOpensMainOnce() {
        // Without visible() the countdown has not run yet, so only the click can open main here.
        ActivityController<AdvertisingActivity> controller = Robolectric.buildActivity(AdvertisingActivity.class).create().start().resume();
        AdvertisingActivity ad = controller.get();
        ad.findViewById(R.id.countdownProgress).performClick();
        assertEquals(A_MainActivity.class.getName(), nextScreen(ad));
        assertTrue(ad.isFinishing());
        // The countdown may run only now. Five seconds later nothing new has started, so skipping
        // kept it from opening main a second time.
        controller.visible();
        idle(5);
        assertNull(nextScreen(ad));
    }

    @Test
    public void mainShowsBadgesFromTheMainActivityBroadcast() {
        ActivityController<A_MainActivity> controller = Robolectric.buildActivity(A_MainActivity.class).setup();
        A_MainActivity main = controller.get();
        TextView me = (TextView) main.findViewById(R.id.tv_num4);
        TextView cart = (TextView) main.findViewById(R.id.tv_num5);
        assertEquals(View.GONE, me.getVisibility());

        // mineDotNum is sent as a String and shopCarCount as an int.
        main.sendBroadcast(new Intent("MainActivity").putExtra("mineDotNum", "3"));
        main.sendBroadcast(new Intent("MainActivity").putExtra("shopCarCount", 2));
        // Robolectric delivers the broadcasts on the main looper, so they take effect only after
        // idle.
        idle(1);
        assertEquals(View.VISIBLE, me.getVisibility());
        assertEquals("3", me.getText().toString());
        assertEquals("2", cart.getText().toString());

        // A count of "0" hides the badge again.
        main.sendBroadcast(new Intent("MainActivity").putExtra("mineDotNum", "0"));
        idle(1);
        assertEquals(View.GONE, me.getVisibility());
        controller.pause().stop().destroy();
    }
}
