package cn.renberel.app;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.renberel.app.common.AppUrls;
import okhttp3.mockwebserver.RecordedRequest;
import standin.BackendStandIn;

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
}
