package cn.renberel.app;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.renberel.app.common.AppUrls;
import com.lzy.okgo.OkGo;
import okhttp3.mockwebserver.RecordedRequest;
import standin.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: the backend stand-in on this machine, answering from src/test/resources/server/NAME,
 * with the app pointed at it.
 */
public class StandIn extends ExternalResource {
    private final BackendStandIn server;

    public StandIn(String name) {
        server = new BackendStandIn(new File("src/test/resources/server", name));
    }

    @Override
    protected void before() throws Throwable {
        // The app's own host setting (ModificationHostURLActivity) stores and applies it.
        AppUrls.setHost(RuntimeEnvironment.getApplication(), server.start());
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception ignored) {
        }
    }

    /** The last request whose path ends with the given text, or null. */
    public RecordedRequest last(String pathEnd) {
        RecordedRequest found = null;
        for (RecordedRequest r : server.requests())
            if (r.getRequestUrl().encodedPath().endsWith(pathEnd)) found = r;
        return found;
    }

    /** How many requests went to paths ending with the given text. */
    public int count(String pathEnd) {
        int n = 0;
        for (RecordedRequest r : server.requests())
            if (r.getRequestUrl().encodedPath().endsWith(pathEnd)) n++;
        return n;
    }

    /** Waits up to 5 s, running the main looper, until a request to the path carries the text. */
    public boolean sent(String pathEnd, String text) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (RecordedRequest r : server.requests())
                if (r.getRequestUrl().encodedPath().endsWith(pathEnd) && r.getBody().clone().readUtf8().contains(text)) return true;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** Waits up to 5 s for a request to the path and for the app's OkGo calls to be answered, running the main looper. */
    public void await(String pathEnd) throws InterruptedException {
        for (int i = 0; i < 250 && (last(pathEnd) == null || OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
