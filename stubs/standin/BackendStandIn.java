// Stand-in for the app's own backend, which can't be had here: OkHttp's MockWebServer answering
// each request path with the JSON file of the same path from a data folder that the caller names
// (`/user/login?...` -> `<folder>/user/login.json`). A path with no file gets the error envelope.
// Every request it got is kept, so a test can read what the app sent.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn extends Dispatcher {
    private final File dataDir;
    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public BackendStandIn(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(this);
    }

    /** Starts on a free port of this machine and returns its base URL, e.g. http://127.0.0.1:4711 */
    public String start() throws IOException {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The requests answered so far, oldest first. */
    public List<RecordedRequest> requests() {
        return requests;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getRequestUrl().encodedPath();
        File file = new File(dataDir, path + ".json");
        try {
            if (file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) {
                return json(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return json(envelope("E500", String.valueOf(e.getMessage())));
        }
        return json(envelope("E404", "no data for " + path));
    }

    private static String envelope(String code, String msg) {
        return "{\"isSuccess\":0,\"errorCode\":\"" + code + "\",\"errorMsg\":\"" + msg.replace("\"", "'") + "\",\"body\":null}";
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
