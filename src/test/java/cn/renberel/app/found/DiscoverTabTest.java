/*
 * Checks the discover tab's recommended-event strip. Two events arrive from the server, each row
 * shows a name, an address and one of two state labels, and a tapped event opens a web page whose
 * URL ends with the user id. loggedOut clears the login preferences before every test: the first
 * test therefore sees no id, and the second stores id 7 itself before opening the tab.
 * openDiscoverTab is shared by both tests and returns the strip already laid out.
 */
package cn.renberel.app.found;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WebviewYSZActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwo;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab: its recommended events from the server, and an event opening its web page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    @Rule
    public StandIn server = new StandIn("found");

    /**
     * Clearing the login prefs before each test keeps the logged-out URL, with nothing after
     * userId=, independent of whatever ran before.
     */
    @Before
    public void loggedOut() {
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the main screen and taps the discover tab. Robolectric's SDK 35 can't launch the
     * TabHost's LocalActivityManager children (ActivityThread asks for the sdk sandbox package),
     * so the tab's screen is started here as the tab would start it.
     */
    private static RecyclerView openDiscoverTab() throws InterruptedException {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        main.findViewById(R.id.rl_dot_root2).performClick();
        idle();
        // The tab tap must switch the TabHost to tag2 before the tab's screen is built by hand
        // below.
        assertEquals("tag2", ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        Activity found = Robolectric.buildActivity(FoundActivityTwo.class, new Intent(main, FoundActivityTwo.class)).setup().get();
        RecyclerView strip = (RecyclerView) found.findViewById(R.id.recyclerview_recommend);
        // Same bounded wait as elsewhere: up to 250 polls of 20 ms while the strip's adapter is
        // still empty.
        for (int i = 0; i < 250 && strip.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        strip.measure(0, 0);
        // At 600 high, the strip creates views for positions 0 and 1, which the tests fetch from
        // its layout manager.
        strip.layout(0, 0, 1080, 600);
        return strip;
    }

    @Test
    public void discoverTabShowsEventsAndOpensTheTappedOne() throws Exception {
        RecyclerView strip = openDiscoverTab();
        assertEquals(2, strip.getAdapter().getItemCount());
        View first = strip.getLayoutManager().findViewByPosition(0);
        assertEquals("春季展会", ((TextView) first.findViewById(R.id.tv_found_name)).getText().toString());
        assertEquals("上海浦东新区", ((TextView) first.findViewById(R.id.tv_found_adress)).getText().toString());

        // The first event shows the blue label and hides the gray one, and the second test expects
        // the reverse, so each row picks its label from its own event.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_blue).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_gray).getVisibility());

        first.performClick();
        // The start is read from the application's shadow, which sees starts made through the
        // application context as well as the activity's.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(D_WebviewYSZActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/spring?&userId=", web.getStringExtra("goUrl"));

        D_WebviewYSZActivity page = Robolectric.buildActivity(D_WebviewYSZActivity.class, web).setup().get();
        assertEquals("发现", ((TextView) page.findViewById(R.id.tv_title_web)).getText().toString());
        // Both assertions use the same string, so the page hands the goUrl extra to its WebView
        // unchanged.
        assertEquals("http://127.0.0.1:9/spring?&userId=", shadowOf((WebView) page.findViewById(R.id.webv_ysz_centint)).getLastLoadedUrl());
    }

    @Test
    public void aLoggedInUserOpensTheEventPageWithTheUserId() throws Exception {
        // Stored before openDiscoverTab, so the login state is already in place when the second
        // row is tapped.
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "userId", 7);
        View second = openDiscoverTab().getLayoutManager().findViewByPosition(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_gray).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_blue).getVisibility());
        second.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // goUrl is the event link followed by &userId= and the stored id: the autumn link with x=1
        // plus id 7 gives x=1&userId=7, while logged out the same suffix ends empty.
        assertEquals("http://127.0.0.1:9/autumn?x=1&userId=7", web.getStringExtra("goUrl"));
    }
}
