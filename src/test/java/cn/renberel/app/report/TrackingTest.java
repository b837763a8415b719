/*
 * Checks that a launcher screen brought to the foreground and given window focus makes the tracker
 * post a page record over Volley. It listens on the tracker's own request queue and reads the body
 * of the first request to finish.
 */
package cn.renberel.app.report;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WelcomeActivity;

/** The launcher starts usage tracking; a screen that gets focus sends its page record over Volley. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @Rule
    public StandIn server = new StandIn("home");

    @Test
    public void theLauncherPageIsSentWithItsName() throws Exception {
        ActivityController<D_WelcomeActivity> launcher = Robolectric.buildActivity(D_WelcomeActivity.class).create();
        // The queue is a static field read by reflection, so get(null) is used. The listener has
        // to be added before focus is given, or the request could finish unseen.
        Field field = TrackerClient.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        final List<Request<?>> sent = new ArrayList<>();
        ((RequestQueue) field.get(null)).addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                sent.add(request);
            }
        });
        launcher.start().resume().visible().windowFocusChanged(true);
        // Polls at most 250 times at 20 ms each, about 5 s, idling the main looper so queued
        // callbacks run. If nothing finishes in that time, sent.get(0) below throws.
        for (int i = 0; i < 250 && sent.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The body is URL-decoded before the text checks, so the quoted name and type fields match
        // as plain text.
        String body = URLDecoder.decode(new String(sent.get(0).getBody(), "UTF-8"), "UTF-8");
        assertTrue(body, body.contains("\"a_vname\":\"D_WelcomeActivity\"") && body.contains("\"a_atype\":\"ANDROID\""));
    }
}
