/*
 * Exercises the mapi service's exec path from BevaApplication: a request built by RequestBuilder
 * goes out and a Recorder listener logs each callback, tagging any that did not run on the main
 * looper. The cases are an HTTP 500 from a separate MockWebServer, a host whose server was shut
 * down, a request held while the application is stopped until it resumes, and the tunnel route,
 * tried first when switched on in the config preferences and falling back to direct after its
 * timeout. tearDown stops the second server and clears the config preferences.
 */
package cn.renberel.app.mapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.renberel.supplier.base.BevaApplication;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.renberel.app.StandIn;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppUrls;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The mapi handler's branches: direct or tunnel, the failure messages, main-thread delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class MapiServiceTest {
    @Rule
    public StandIn server = new StandIn("mapi");

    /**
     * A second server whose url the failure tests write into AppUrls.activeHost, sending their
     * requests there instead of to the rule's server.
     */
    private final MockWebServer failing = new MockWebServer();

    /** Records the callbacks, and whether each came on the main thread. */
    static class Recorder implements TunnelListener {
        /**
         * Callback names in arrival order; its string form, such as [start, finish], is what the
         * tests compare.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Set only by finish or failed and null until then, which is what ended() reads.
         */
        TunnelResult result;

        private void record(String event) {
            // Appends " off main" for a callback on another thread, so a list equal to [start,
            // failed] also proves main-thread delivery.
            events.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
        }

        public void onRequestStart(TunnelRequest request) { record("start"); }

        /**
         * Progress is not recorded, so it never appears in the compared event lists.
         */
        public void onRequestProgress(TunnelRequest request, int progress, int total) { }

        public void onRequestFinish(TunnelRequest request, TunnelResult result) { this.result = result; record("finish"); }

        public void onRequestFailed(TunnelRequest request, TunnelResult result) { this.result = result; record("failed"); }

        boolean ended() { return result != null; }
    }

    private Recorder send() throws Exception {
        Recorder recorder = new Recorder();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "1");
        // Every send uses the balance path with pageIndex 1, so the rule's count for that path
        // equals the sends that reached it.
        TunnelRequest request = RequestBuilder.build(BevaApplication.getInstance(),
                "/usercenter/mybalance_2_0.ashx", params);
        BevaApplication.getInstance().mapiService().exec(request, recorder);
        // Returns once finish or failed arrives or after about 5 s; a held request comes back with
        // no events, which the stopped-app test relies on.
        waitFor(recorder);
        return recorder;
    }

    private static void waitFor(Recorder recorder) throws Exception {
        for (int i = 0; i < 250 && !recorder.ended(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() throws Exception {
        failing.shutdown();
        // PreferenceUtils moves the app's preferences to a folder that outlives this test.
        BevaApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    @Test
    public void serverStatusErrorFailsWithTheServerMessage() throws Exception {
        failing.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        failing.start();
        // Drops the url's trailing slash so the host ends without one, as the request path begins
        // with a slash.
        AppUrls.activeHost = failing.url("").toString().replaceAll("/$", "");

        Recorder recorder = send();

        assertEquals("[start, failed]", recorder.events.toString());
        assertNull(recorder.result.getResult());
        assertEquals("服务器累趴了(500)", recorder.result.getMessage().getContent());
    }

    @Test
    public void unreachableServerFailsWithTheNetworkMessage() throws Exception {
        failing.start();
        AppUrls.activeHost = failing.url("").toString().replaceAll("/$", "");
        // Starting then shutting down leaves a known port with nothing listening, so the
        // connection fails and the network message is expected rather than a status one.
        failing.shutdown();

        Recorder recorder = send();

        assertEquals("[start, failed]", recorder.events.toString());
        assertEquals("网络不给力哦", recorder.result.getMessage().getContent());
    }

    @Test
    public void aRequestMadeWhileTheAppIsStoppedGoesOutWhenItComesBack() throws Exception {
        // This first send completes while the app runs, making the path's count 1.
        send();
        BevaApplication.getInstance().onApplicationStop();
        Recorder recorder = send();
        // The request sent while stopped must not reach the server: the count stays 1 and no
        // callback, not even start, has fired.
        assertEquals(1, server.count("/usercenter/mybalance_2_0.ashx"));
        assertEquals("[]", recorder.events.toString());

        BevaApplication.getInstance().onApplicationResume();
        waitFor(recorder);
        assertEquals("[start, finish]", recorder.events.toString());
    }

    @Test
    public void tunnelGoesFirstWhenEnabledAndFailsOverToDirect() throws Exception {
        BevaApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("tunnelEnabled", true).commit();

        Recorder recorder = send();
        // The tunnel has no answer: nothing reached the server, nothing ended.
        assertNull(server.last("/usercenter/mybalance_2_0.ashx"));
        assertEquals("[start]", recorder.events.toString());

        // After the tunnel's 8 s timeout the request goes the direct way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        waitFor(recorder);

        assertEquals("[start, finish]", recorder.events.toString());
        JSONObject reply = (JSONObject) recorder.result.getResult();
        assertEquals(120, reply.getJSONObject("body").getInt("currentBalance"));
        // A successful result carries no message.
        assertNull(recorder.result.getMessage());
    }
}
