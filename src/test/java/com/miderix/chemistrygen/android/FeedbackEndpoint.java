package com.miderix.chemistrygen.android;

import example.feedback.FeedbackServer;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Test helper: the feedback endpoint's stand-in server, on this machine. The app still names its
 * https://feedback.example/... URL; an https handler sends requests to that host to the stand-in,
 * and every other https request goes out as before.
 */
final class FeedbackEndpoint {
    private static FeedbackServer server;

    private FeedbackEndpoint() {
    }

    static FeedbackServer server() throws IOException {
        // setURLStreamHandlerFactory may be called only once per JVM and throws an Error on a
        // second call, so the handler is installed together with the single shared server.
        if (server == null) {
            server = new FeedbackServer();
            // Made before the handler is set, so it keeps the JDK's own https handler.
            URL https = new URL("https://localhost/");
            // Returning null for other protocols leaves them on the JDK's default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!"feedback.example".equals(url.getHost())) {
                        // When the spec's protocol matches the context URL's, the context's
                        // handler is used. That is why this goes through the JDK handler and not
                        // back into this one.
                        return new URL(https, url.toString()).openConnection();
                    }
                    // getFile keeps the path and query, so the server sees the same request path
                    // over plain http on loopback.
                    URLConnection connection =
                            new URL("http", "127.0.0.1", server.getPort(), url.getFile()).openConnection();
                    // Android's connection takes a POST body as it is; the JDK's must be told.
                    connection.setDoOutput(true);
                    return connection;
                }
            });
        }
        return server;
    }
}
