/*
 * Downloads a URL into a byte array in a single attempt, sending the configured user agent. Any
 * status outside 200 to 299 is rejected with IllegalStateException.
 */
package app.push;

import coroutines.CoroutineScopeHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.io.ByteStreamsKt;

public final class UrlFetcher {
    public final CoroutineScopeHolder scopeHolder;
    public final Logger logger;
    public final String userAgent;
    public final int retryCount;

    public UrlFetcher(CoroutineScopeHolder scopeHolder,
                      Logger logger, String userAgent) {
        this.scopeHolder = scopeHolder;
        this.logger = logger;
        this.userAgent = userAgent;
        this.retryCount = 3;
    }

    public final byte[] fetchBytes(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        // URLs whose scheme does not open an HttpURLConnection, such as file URLs, are rejected
        // here.
        if (!(connection instanceof HttpURLConnection)) {
            throw new IllegalStateException("Failed to open connection");
        }
        HttpURLConnection conn = (HttpURLConnection) connection;
        conn.setRequestProperty("User-Agent", this.userAgent);
        try {
            // getResponseCode sends the request, so network failures surface here as IOException.
            // For example, 204 passes while 304 or 404 throws.
            if (conn.getResponseCode() < 200 || conn.getResponseCode() >= 300) {
                throw new IllegalStateException("Bad response code: " + conn.getResponseCode());
            }
            // The whole body is read into memory; the stream and the connection are closed after.
            try (InputStream input = conn.getInputStream()) {
                return ByteStreamsKt.readBytes(input);
            }
        } finally {
            // The connection is released on every path, including when the status check throws.
            conn.disconnect();
        }
    }
}
