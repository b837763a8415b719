/*
 * Tests the host setting screen against AppUrls and its stored host. A preset or typed host
 * changes request URLs at once and again after a simulated restart, and a blank entry changes
 * nothing. The screen's guide switches store their flag. In a debuggable build, the debug overlay
 * opens this screen and shows the next reply from the chosen host. AppUrls' static fields and the
 * host_url and guide preferences carry over between tests. So host_url is cleared before each
 * test, and afterwards the overlay is removed, the backend stopped and AppUrls reset to the
 * default host. Only the overlay test starts the backend, which answers from the mapi data.
 */
package cn.renberel.app.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renberel.supplier.base.debug.DebugWindowManager;
import com.renberel.supplier.base.debug.DebugWindowService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.ModificationHostURLActivity;
import cn.renberel.app.modules.mine.activity.MineBalanceDetailActivity;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HostSettingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final BackendStandIn backend = new BackendStandIn(new File("src/test/resources/server/mapi"));

    /** The app as a debuggable build starts: FLAG_DEBUGGABLE in its application info. */
    public static class DebuggableBuild extends AppApplication {
        /**
         * Setting FLAG_DEBUGGABLE before super.onCreate means anything AppApplication.onCreate
         * reads already sees a debuggable build.
         */
        @Override
        public void onCreate() {
            getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            super.onCreate();
        }
    }

    @Before
    public void noHostChosen() {
        // With no stored host, the screen opens on the default.
        PreferenceUtils.clearPrefs(app, "host_url");
    }

    @After
    public void backToTheDefaultHost() throws Exception {
        // AppUrls keeps its hosts in static fields, so they are set back to defaultHost and the
        // URLs rebuilt. Otherwise the next test would start on the host this test chose.
        DebugWindowManager.removeDebugWindow(app);
        backend.stop();
        PreferenceUtils.clearPrefs(app, "host_url");
        PreferenceUtils.clearPrefs(app, "guide");
        AppUrls.apiBase = AppUrls.activeHost = AppUrls.defaultHost;
        AppUrls.resetUrls();
    }

    @Test
    public void aPresetAppliedIsUsedNowAndAtTheNextStart() {
        ModificationHostURLActivity screen = Robolectric.buildActivity(ModificationHostURLActivity.class).setup().get();
        // The tv_host5 preset is the one whose URL the assertions below expect, AppUrls.hostDev57.
        // bt_modification then applies it.
        screen.findViewById(R.id.tv_host5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bt_modification).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppUrls.hostDev57, ((TextView) screen.findViewById(R.id.tv_host_url)).getText().toString());
        // A built request keeps the chosen host and path and adds its query after "?".
        assertTrue(NetworkApiUtils.buildRequestUrl(app, AppUrls.apiUrls.loginUrl, "")
                .startsWith(AppUrls.hostDev57 + "/user/login?"));

        // Puts the in-memory URLs back as a fresh process would have them. The assertion can then
        // only pass if the host was stored.
        AppUrls.apiBase = AppUrls.defaultHost;
        AppUrls.resetUrls();
        AppUrls.applyHost(app); // what AppApplication.onCreate does
        assertEquals(AppUrls.hostDev57 + "/user/login", AppUrls.apiUrls.loginUrl);
    }

    @Test
    public void anEmptyUrlChangesNothing() {
        String before = AppUrls.apiUrls.loginUrl;
        ModificationHostURLActivity screen = Robolectric.buildActivity(ModificationHostURLActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_url)).setText("  ");
        screen.findViewById(R.id.bt_modification).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A URL of only spaces leaves loginUrl as it was and stores no activeHost. The "" compared
        // is getPref's default for a missing key.
        assertEquals(before, AppUrls.apiUrls.loginUrl);
        assertEquals("", PreferenceUtils.getPref(app, "host_url", "activeHost", ""));
    }

    @Test
    public void theGuidesCanBeHiddenAndShownAgain() {
        ModificationHostURLActivity screen = Robolectric.buildActivity(ModificationHostURLActivity.class).setup().get();
        screen.findViewById(R.id.tv_hide_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding stores true under guide/price_index, and showing stores false again.
        assertEquals(true, PreferenceUtils.getPref(app, "guide", "price_index", false));
        screen.findViewById(R.id.tv_show_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, PreferenceUtils.getPref(app, "guide", "price_index", false));
    }

    @Test
    @Config(application = DebuggableBuild.class)
    public void debugOverlayOpensTheHostSettingAndItsMonitorShowsTheNextMapiReply() throws Exception {
        // The debuggable app started the overlay service while it was created, and the
        // application's shadow recorded that.
        Intent overlay = shadowOf((android.app.Application) app).getNextStartedService();
        assertEquals(DebugWindowService.class.getName(), overlay.getComponent().getClassName());
        // Only create() runs, which is enough for the overlay window to exist.
        Robolectric.buildService(DebugWindowService.class, overlay).create();
        View quiet = DebugWindowManager.getDebugWindow();
        // A down and an up at the same point and time make a tap on the small window.
        quiet.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        quiet.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        // That tap started the host setting screen with an intent that the package manager
        // resolves to ModificationHostURLActivity.
        Intent panel = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(ModificationHostURLActivity.class.getName(),
                app.getPackageManager().resolveActivity(panel, 0).activityInfo.name);
        ModificationHostURLActivity screen = Robolectric.buildActivity(ModificationHostURLActivity.class, panel).setup().get();
        TextView monitor = DebugWindowManager.getDebugWindow().getDebugTextView(); // the full window
        // start() gives the backend's base URL, which is typed and applied like any host.
        String host = backend.start();
        ((EditText) screen.findViewById(R.id.et_url)).setText(host);
        screen.findViewById(R.id.bt_modification).performClick();

        // The balance screen sends a request to the new host. The loop polls for up to 5 s until
        // the monitor shows a Response.
        Robolectric.buildActivity(MineBalanceDetailActivity.class).setup();
        for (int i = 0; i < 250 && !monitor.getText().toString().contains("Response"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The monitor text starts with "Url: \r\n" and then the full request URL. On failure, the
        // whole monitor text is the message.
        assertTrue(monitor.getText().toString(), monitor.getText().toString()
                .startsWith("Url: \r\n" + host + "/usercenter/mybalance_2_0.ashx"));
        // Expects the reply indented the way JSONObject.toString(2) writes it, with a space after
        // the colon.
        assertTrue(monitor.getText().toString().contains("\"currentBalance\": 120"));
    }
}
