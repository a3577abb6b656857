package example.feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the feedback endpoint's server (https://feedback.example/mathgen/userFeedback/
 * post_feedback.php), which can't be had here. It listens on this machine only (plain HTTP on
 * 127.0.0.1) and takes what the app posts: a JSON object with the app's package name ("app") and
 * the user's opinion ("opinion"). It keeps each opinion it takes and answers 200; a body without
 * both gets 400, another method 405 and another path 404.
 */
public class FeedbackServer {
    public static final String PATH = "/mathgen/userFeedback/post_feedback.php";

    private final HttpServer server;
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();

    public FeedbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The posts taken so far, oldest first.
     */
    public List<JSONObject> getReceived() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            status = 404;
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else {
            status = take(readBody(exchange.getRequestBody())) ? 200 : 400;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private boolean take(String body) {
        try {
            JSONObject post = new JSONObject(body);
            if (post.optString("app").isEmpty() || !post.has("opinion")) {
                return false;
            }
            received.add(post);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            body.write(buffer, 0, n);
        }
        return body.toString(StandardCharsets.UTF_8.name());
    }
}
