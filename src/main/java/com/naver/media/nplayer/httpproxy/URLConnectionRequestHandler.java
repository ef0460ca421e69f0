package com.naver.media.nplayer.httpproxy;

import android.net.Uri;

import com.naver.media.nplayer.Debug;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

/**
 * Issues GET requests through HttpURLConnection and follows redirects itself, allowing only http
 * and https targets.
 */
public class URLConnectionRequestHandler implements HttpRequestHandler {

    private static final int MAX_REDIRECTS = 20;
    private static final String TAG = Debug.getTagName(URLConnectionRequestHandler.class);

    private final long connectTimeout;
    private final long readTimeout;

    public URLConnectionRequestHandler(long connectTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    private HttpURLConnection openConnection(HttpRequest request) throws IOException {
        URL url = new URL(request.getUri().toString());
        URL original = url;
        HttpURLConnection connection = null;
        int redirects = 0;
        boolean redirect;
        do {
            redirect = false;

            connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are narrowed to int milliseconds, as HttpURLConnection requires.
            connection.setConnectTimeout((int) connectTimeout);
            connection.setReadTimeout((int) readTimeout);
            // The client's headers are sent again on every hop, except that Authorization and
            // Cookie are withheld after a redirect to another host or from https to http.
            boolean foreign = !url.getHost().equalsIgnoreCase(original.getHost())
                    || ("https".equals(original.getProtocol()) && !"https".equals(url.getProtocol()));
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                if (foreign && isCredentialHeader(header.getKey())) {
                    continue;
                }
                connection.setRequestProperty(header.getKey(), header.getValue());
            }

            connection.setRequestMethod("GET");
            connection.connect();

            int statusCode = connection.getResponseCode();
            // 300, 301, 302, 303, 307 and 308 are all followed, and each hop is re-sent as a GET.
            switch (statusCode) {
                case HttpURLConnection.HTTP_MULT_CHOICE:
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case 307:
                case 308:
                    redirect = true;
                    break;
                default:
            }

            if (redirect) {
                String location = connection.getHeaderField("Location");
                connection.disconnect();

                Debug.verbose(TAG, "Should redirected to " + location);
                if (location == null) {
                    throw new ProtocolException("Null location redirect");
                }
                // The Location is resolved against the current URL, so relative redirects work.
                url = new URL(url, location);
                String protocol = url.getProtocol();
                if (!"https".equals(protocol) && !"http".equals(protocol)) {
                    throw new ProtocolException("Unsupported protocol redirect: " + protocol);
                }

                // reset
                connection = null;
            }
        } while (redirect && ++redirects <= MAX_REDIRECTS);

        // Null here only when the redirect limit ran out.
        if (connection == null) {
            throw new NoRouteToHostException("To many redirects: " + (redirects + 1));
        }

        return connection;
    }

    private static boolean isCredentialHeader(String name) {
        return "Authorization".equalsIgnoreCase(name) || "Cookie".equalsIgnoreCase(name);
    }

    @Override
    public void prepare(Uri uri) {
    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        HttpURLConnection connection;
        try {
            connection = openConnection(request);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        int statusCode;
        String statusMessage;
        try {
            // These come from the connection already opened; no new request is sent.
            statusCode = connection.getResponseCode();
            statusMessage = connection.getResponseMessage();
        } catch (IOException e) {
            connection.disconnect();
            e.printStackTrace();
            return null;
        }

        String contentType = connection.getContentType();
        // For 2xx, the connection stays open until the caller closes the body.
        if ((statusCode >= HttpURLConnection.HTTP_OK)
                && (statusCode <= 299)) {
            InputStream inputStream;
            try {
                inputStream = connection.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
                connection.disconnect();
                return null;
            }
            // Closing the returned response now also disconnects.
            inputStream = new AutoDisconnectInputStream(connection, inputStream);
            HttpResponse response = new HttpResponse(statusCode, statusMessage, request.getUri(), inputStream);
            // getHeaderFields has a null key for the status line, which is skipped. For a repeated
            // header, getHeaderField keeps only the last value.
            for (String headerName : connection.getHeaderFields().keySet()) {
                String headerValue = connection.getHeaderField(headerName);
                if (headerName != null && headerValue != null) {
                    response.setHeader(headerName, headerValue);
                }
            }
            return response;
        } else {
            // Non-2xx responses carry no body. The connection is released at once, and only
            // Content-Type is copied.
            connection.disconnect();
            Debug.verbose(TAG, statusCode + " " + statusMessage);
            HttpResponse response = new HttpResponse(statusCode, statusMessage, request.getUri());
            response.setHeader("Content-Type", contentType);
            return response;
        }
    }

    @Override
    public void stop() {
    }

    /**
     * Body stream that disconnects its connection when closed.
     */
    public static class AutoDisconnectInputStream extends FilterInputStream {

        private HttpURLConnection connection;

        public AutoDisconnectInputStream(HttpURLConnection connection, InputStream inputStream) {
            super(inputStream);
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            IOException error = null;
            // Disconnect still runs if closing the stream fails; the close error is rethrown
            // afterwards.
            try {
                super.close();
            } catch (IOException e) {
                error = e;
            }
            if (connection != null) {
                connection.disconnect();
                // Clearing the field makes a repeated close skip the disconnect.
                connection = null;
            }
            if (error != null) {
                throw error;
            }
        }

    }

}
