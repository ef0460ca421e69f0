/*
 * Runs a local NanoHTTPD server on a loopback port that stands in for a media source. Each GET it
 * receives is mapped back to the source's location, passed through the request interceptors,
 * executed by an HttpRequestHandler, passed through the response interceptors and streamed back.
 * start and stop run on the caller's thread and only post messages to a single HandlerThread
 * worker, which binds the daemon or shuts it down. The worker posts the outcome to mainHandler,
 * which calls the source or error callback. The fields the worker reads (uri, the interceptor
 * views and requestHandler) are guarded by lock.
 */
package com.naver.media.nplayer.httpproxy;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.util.Callback;
import com.naver.media.nplayer.util.Utils;

import fi.iki.elonen.NanoHTTPD;

import java.io.BufferedWriter;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class HttpProxyServer {

    private static final String TAG = Debug.getTagName(HttpProxyServer.class);

    /**
     * Fallback file names for the proxy URL, used when the source's last path segment is missing
     * or lacks the protocol's extension. A request for any of these names is mapped back to the
     * original source URI.
     */
    private static final String MASTER_NAME = "nplayer-master";
    private static final String MASTER_HLS_NAME = "nplayer-master.m3u8";
    private static final String MASTER_DASH_NAME = "nplayer-master.mpd";

    /**
     * Commands handled on the worker thread; the 100-range values are results posted back to
     * mainHandler.
     */
    private static final int MSG_START_SERVER = 1;
    private static final int MSG_STOP_SERVER = 2;

    private static final int MSG_SERVER_STARTED = 100;
    private static final int MSG_START_FAILED = 101;

    private static final int DEFAULT_BUFFER_SIZE = 20;

    public static final long DEFAULT_CONNECT_TIMEOUT = TimeUnit.SECONDS.toMillis(8);
    public static final long DEFAULT_READ_TIMEOUT = TimeUnit.SECONDS.toMillis(8);

    private final Object lock = new Object();

    private final List<Interceptor<HttpRequest>> pendingRequestInterceptors = new ArrayList<>();
    /**
     * Read-only view backed by the pending list, not a copy, handed to the Daemon; it is set by
     * start and cleared by stop, both under lock.
     */
    private List<Interceptor<HttpRequest>> requestInterceptorsSnapshot;

    private final List<Interceptor<HttpResponse>> pendingResponseInterceptors = new ArrayList<>();
    private List<Interceptor<HttpResponse>> responseInterceptorsSnapshot;

    private HttpRequestHandler requestHandler;
    private long connectTimeout;
    private long readTimeout;

    /**
     * Source URI captured by start and nulled by stop. The worker checks it to drop a start that a
     * later stop has overtaken.
     */
    private Uri uri;
    private Source source;
    /**
     * Set only on mainHandler after the daemon starts; zero means no usable server. start checks
     * it to decide between reusing the daemon and restarting it.
     */
    private int port;

    private Daemon daemon;

    private HandlerThread workerThread;
    private Handler workerHandler;
    private Handler mainHandler;

    private Callback<Source> sourceCallback;
    private Callback<NPlayerException> errorCallback;

    public HttpProxyServer() {
        setTimeouts(DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT);
        // Bound to the looper of the thread that constructs the server, so callbacks are delivered
        // there. Constructing on a thread without a Looper throws.
        mainHandler = new Handler(this::onMainMessage);
    }

    /**
     * Created lazily. All start and stop work runs in order on this one thread, so a stop posted
     * before a start is handled first.
     */
    private void startWorkerThread() {
        if (workerThread != null) {
            return;
        }

        workerThread = new HandlerThread("HttpProxyPlayer");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper(), this::onWorkerMessage);
    }

    private void stopWorkerThread() {
        if (workerThread != null) {
            // quitSafely, available from API 18, still runs messages that are already due before
            // the looper ends; quit on older releases discards pending messages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                workerThread.quitSafely();
            } else {
                workerThread.quit();
            }
            workerThread = null;
        }
    }

    /**
     * Used by Daemon to turn an incoming request path and query into the URI to fetch.
     */
    public static Uri toProxyUri(Uri source, String path, String query) {
        return replaceLastPathSegment(source, path, query);
    }

    private Handler getWorkerHandler() {
        if (workerHandler == null) {
            startWorkerThread();
        }
        return workerHandler;
    }

    private void handleServerMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case MSG_SERVER_STARTED:
                // sendMessageToMain delivers the port boxed as an Integer.
                onServerStarted((int) msg.obj);
                break;
            case MSG_START_FAILED:
                onServerStartFailed((NPlayerException) msg.obj);
                break;
        }
    }

    private void handleWorkerMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case MSG_START_SERVER:
                onStartServer();
                break;
            case MSG_STOP_SERVER:
                onStopServer();
                break;
        }
    }

    /**
     * Returning false lets Handler's own handleMessage run as well, which does nothing for a plain
     * Handler.
     */
    private boolean onMainMessage(Message msg) {
        handleServerMessage(msg);
        return false;
    }

    private boolean onWorkerMessage(Message msg) {
        handleWorkerMessage(msg);
        return false;
    }

    private static Source createProxiedSource(Source source, int port) {
        Uri originUri = source.getUri();
        Source proxy = Source.clone(source);

        String filename = originUri.getLastPathSegment();

        switch (proxy.getProtocol()) {
            case HLS:
                if (filename == null || !filename.toLowerCase().endsWith(".m3u8")) {
                    filename = MASTER_HLS_NAME;
                }
                break;
            case DASH:
                if (filename == null || !filename.toLowerCase().endsWith(".mpd")) {
                    filename = MASTER_DASH_NAME;
                }
                break;
            default:
                if (filename == null) {
                    filename = MASTER_NAME;
                }
        }

        String proxyUrl = "http://127.0.0.1:" + port + "/" + filename;
        if (originUri.getQuery() != null) {
            proxyUrl += "?" + originUri.getQuery();
        }
        proxy.setUri(Uri.parse(proxyUrl));
        proxy.getAdditionalQueries().clear();

        return proxy;
    }

    /**
     * Maps a request path back onto the source URI. A master name returns the source URI
     * unchanged, query included. Any other name keeps every source segment but the last, appends
     * the requested path, and replaces the query with the request's encoded query or clears it.
     * With source path /v/abc/index.m3u8, request path /720p/seg1.ts and query x=2, the result is
     * /v/abc/720p/seg1.ts?x=2.
     */
    private static Uri replaceLastPathSegment(Uri uri, String path, String query) {
        if (path.startsWith("/")) {
            path = path.substring(1);
        }

        if (MASTER_NAME.equals(path) || MASTER_HLS_NAME.equals(path) || MASTER_DASH_NAME.equals(path)) {
            return uri;
        }

        StringBuilder builder = new StringBuilder();
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments != null) {
            for (int i = 0; i < pathSegments.size() - 1; i++) {
                builder.append(pathSegments.get(i)).append("/");
            }
        }
        builder.append(path);

        Uri.Builder newUri = uri.buildUpon();
        newUri.path(builder.toString());

        if (!TextUtils.isEmpty(query)) {
            newUri.encodedQuery(query);
        } else {
            newUri.clearQuery();
        }

        return newUri.build();
    }

    /**
     * Reads the callback when the message is delivered, so a callback cleared by a later start or
     * stop is not called.
     */
    private void onServerStarted(int port) {
        this.port = port;

        Callback<Source> callback = this.sourceCallback;
        if (callback != null) {
            callback.onResult(createProxiedSource(source, port));
        }
    }

    private void onServerStartFailed(NPlayerException e) {
        Debug.warn(TAG, "onFailedToStartServer");

        Callback<NPlayerException> callback = this.errorCallback;
        if (callback != null) {
            callback.onResult(e);
        }
    }

    /**
     * Worker-side start. It binds a ServerSocket to port 0 so the system picks a free port, closes
     * it, and starts the daemon on that number. Failures are posted to mainHandler as
     * MSG_START_FAILED.
     */
    private void onStartServer() {
        Debug.debug(TAG, "onStartServer...");

        int port;
        try {
            ServerSocket socket = new ServerSocket(0);
            port = socket.getLocalPort();
            socket.close();
        } catch (IOException e) {
            Debug.warn(TAG, "onStartServer... fail! Failed to get available port");
            sendMessageToMain(MSG_START_FAILED, NPlayerException.Reason.UNEXPECTED.create("No port"));
            return;
        }
        Debug.verbose(TAG, "onStartServer... with port=" + port);

        Daemon daemon;

        synchronized (lock) {
            Uri uri = this.uri;
            // stop ran after this start was posted, so the start is dropped without any callback.
            if (uri == null) {
                return;
            }

            HttpRequestHandler requestHandler = this.requestHandler;
            // Without a custom handler, http and https sources use URLConnection with the timeouts
            // current at this moment, and everything else is read as files. The handler is
            // prepared with the source URI before the daemon can call it.
            if (requestHandler == null) {
                if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(this.uri.getScheme())) {
                    requestHandler = new URLConnectionRequestHandler(connectTimeout, readTimeout);
                } else {
                    requestHandler = new FileRequestHandler();
                }
            }
            requestHandler.prepare(this.uri);

            // Built inside the lock so the daemon gets one consistent uri, handler and pair of
            // interceptor views; it is started outside the lock.
            daemon = new Daemon(this.uri, port, requestHandler, requestInterceptorsSnapshot, responseInterceptorsSnapshot);
        }

        try {
            daemon.start();
        } catch (IOException e) {
            Debug.warn(TAG, "onStartServer... fail! e=" + e);
            sendMessageToMain(MSG_START_FAILED, NPlayerException.Reason.UNEXPECTED.create(e));
            return;
        }

        // Recorded only after a successful start, so onStopServer never stops a daemon that failed
        // to bind.
        this.daemon = daemon;

        Debug.verbose(TAG, "onStartServer... done");
        sendMessageToMain(MSG_SERVER_STARTED, port);
    }

    /**
     * With no running daemon nothing is stopped. The custom handler from setRequestHandler, if
     * any, is stopped only together with a running daemon.
     */
    private void onStopServer() {
        if (this.daemon != null) {
            Debug.debug(TAG, "onStopServer...");

            this.daemon.stop();
            this.daemon = null;

            synchronized (lock) {
                HttpRequestHandler handler = this.requestHandler;
                if (handler != null) {
                    handler.stop();
                }
            }
        }
    }

    private void sendMessageToMain(int what, Object obj) {
        mainHandler.sendMessage(mainHandler.obtainMessage(what, obj));
    }

    private void sendToWorker(int what) {
        getWorkerHandler().sendEmptyMessage(what);
    }

    /**
     * If a daemon already serves the same source URI, the proxied source is returned at once on
     * the caller's thread, and the new error callback is never stored. A different URI stops the
     * old daemon first; the worker handles messages in order, so MSG_STOP_SERVER runs before the
     * new MSG_START_SERVER.
     */
    public void start(@NonNull Source source, @Nullable Callback<Source> sourceCallback, @Nullable Callback<NPlayerException> errorCallback) {
        Debug.verbose(TAG, "start: " + source);

        // Cleared first so a result still pending from an earlier start reaches no callback,
        // including on the early return below.
        this.sourceCallback = null;
        this.errorCallback = null;

        // port is zero while a previous start is still pending, so this block is skipped and
        // another MSG_START_SERVER is posted without a stop.
        if (this.port != 0) {
            if (source.getUri(true).equals(this.uri)) {
                if (sourceCallback != null) {
                    sourceCallback.onResult(createProxiedSource(source, this.port));
                }
                return;
            }
            stop();
        }

        this.source = source;
        this.sourceCallback = sourceCallback;
        this.errorCallback = errorCallback;

        synchronized (lock) {
            this.uri = source.getUri(true);
            this.requestInterceptorsSnapshot = Collections.unmodifiableList(pendingRequestInterceptors);
            this.responseInterceptorsSnapshot = Collections.unmodifiableList(pendingResponseInterceptors);
        }

        sendToWorker(MSG_START_SERVER);
    }

    public void startWithSuccessCallback(@NonNull Source source, @Nullable Callback<Source> sourceCallback) {
        start(source, sourceCallback, null);
    }

    /**
     * Clears state on the caller's thread at once, so a pending onServerStarted finds no callback
     * and a pending onStartServer finds a null uri. The daemon itself is stopped later on the
     * worker.
     */
    public void stop() {
        Debug.verbose(TAG, "stop: ");

        this.source = null;
        this.sourceCallback = null;
        this.errorCallback = null;
        this.port = 0;

        synchronized (lock) {
            this.uri = null;
            this.requestInterceptorsSnapshot = null;
            this.responseInterceptorsSnapshot = null;
        }

        sendToWorker(MSG_STOP_SERVER);
    }

    /**
     * Interceptors only accumulate and are never removed. The daemon reads them through the views
     * that start creates.
     */
    public void addRequestInterceptors(@NonNull List<Interceptor<HttpRequest>> interceptors) {
        pendingRequestInterceptors.addAll(interceptors);
    }

    @SafeVarargs
    final public void addRequestInterceptors(@NonNull Interceptor<HttpRequest>... interceptors) {
        addRequestInterceptors(Arrays.asList(interceptors));
    }

    public void addResponseInterceptors(@NonNull List<Interceptor<HttpResponse>> interceptors) {
        pendingResponseInterceptors.addAll(interceptors);
    }

    @SafeVarargs
    final public void addResponseInterceptors(@NonNull Interceptor<HttpResponse>... interceptors) {
        addResponseInterceptors(Arrays.asList(interceptors));
    }

    /**
     * Ends the worker thread only. A running daemon is shut down by calling stop first, because
     * the stop message must be handled on that thread.
     */
    public void release() {
        stopWorkerThread();
    }

    /**
     * Read when the worker builds a URLConnectionRequestHandler, so a change applies from the next
     * start, not to a running daemon.
     */
    public void setConnectTimeout(long timeoutInMilliseconds) {
        connectTimeout = timeoutInMilliseconds;
    }

    public void setReadTimeout(long timeoutInMilliseconds) {
        readTimeout = timeoutInMilliseconds;
    }

    public void setRequestHandler(HttpRequestHandler requestHandler) {
        synchronized (lock) {
            this.requestHandler = requestHandler;
        }
    }

    public void setTimeouts(long connectTimeoutInMilliseconds, long readTimeoutInMilliseconds) {
        setConnectTimeout(connectTimeoutInMilliseconds);
        setReadTimeout(readTimeoutInMilliseconds);
    }

    /**
     * Status-line text for proxied responses. Codes that NanoHTTPD knows use its own description
     * (206 gives its Partial Content text); other codes use the code plus the upstream reason
     * phrase, or the code alone.
     */
    public static class ResponseStatus implements NanoHTTPD.Response.IStatus {

        private final int statusCode;
        private final String reasonPhrase;
        private NanoHTTPD.Response.Status knownStatus;

        public ResponseStatus(int statusCode, String reasonPhrase) {
            this.statusCode = statusCode;
            this.reasonPhrase = reasonPhrase;
            this.knownStatus = NanoHTTPD.Response.Status.lookup(statusCode);
        }

        @Override
        public String getDescription() {
            if (knownStatus != null) {
                return knownStatus.getDescription();
            }
            if (reasonPhrase != null) {
                return statusCode + " " + reasonPhrase;
            }
            return statusCode + "";
        }

        @Override
        public int getRequestStatus() {
            return statusCode;
        }
    }

    /**
     * NanoHTTPD server bound to one source. Its handler and interceptors are fixed at
     * construction, so a new source needs a new Daemon.
     */
    public static class Daemon extends NanoHTTPD {

        private static final String TAG = Debug.truncateTag("HTTPD");

        private final Uri baseUri;
        private final HttpRequestHandler requestHandler;
        private final List<Interceptor<HttpRequest>> requestInterceptors;
        private final List<Interceptor<HttpResponse>> responseInterceptors;

        public Daemon(Uri baseUri, int port, HttpRequestHandler requestHandler, List<Interceptor<HttpRequest>> requestInterceptors, List<Interceptor<HttpResponse>> responseInterceptors) {
            super(port);
            try {
                // Silences NanoHTTPD's java.util.logging output by rejecting every record; any
                // failure to do so is ignored.
                Logger l = Logger.getLogger(NanoHTTPD.class.getName());
                l.setFilter(record -> false);
            } catch (Exception ignored) {
            }
            this.baseUri = baseUri;
            this.requestHandler = requestHandler;
            this.requestInterceptors = requestInterceptors;
            this.responseInterceptors = responseInterceptors;
        }

        /**
         * Upper-cases the first character and each character after a dash, so the lower-case names
         * NanoHTTPD supplies regain their usual form: if-none-match becomes If-None-Match.
         */
        private String toHeaderCase(String src) {
            int dashIndex = src.indexOf('-');

            StringBuilder dest = new StringBuilder();
            boolean uppercase = true;
            for (int i = 0; i < src.length(); i++) {
                char c = src.charAt(i);
                if (uppercase) {
                    dest.append(Character.toUpperCase(c));
                } else {
                    dest.append(c);
                }
                uppercase = c == '-';
            }

            return dest.toString();
        }

        private Response serveProxy(IHTTPSession session) {
            Debug.info(TAG, "session: " + session.getUri() + ", " + session.getQueryParameterString());

            Uri uri = toProxyUri(baseUri, session.getUri(), session.getQueryParameterString());
            HttpRequest request = new HttpRequest(uri);

            Map<String, String> param = session.getHeaders();
            for (String key : param.keySet()) {
                // host would name the loopback server, and NanoHTTPD adds the other two to
                // describe the client, so none of them is forwarded upstream.
                if (key.equals("host") || key.equals("http-client-ip") || key.equals("remote-addr")) {
                    continue;
                }
                request.header(toHeaderCase(key), param.get(key));
            }

            HttpRequest requestAfterIntercepted = applyRequestInterceptors(request);
            // A null from any interceptor or from the handler becomes a 500 in serve.
            if (requestAfterIntercepted == null) {
                return null;
            }

            HttpResponse response = requestHandler.execute(requestAfterIntercepted);
            if (response == null) {
                return null;
            }

            // Error responses skip the response interceptors and send an empty body with the
            // upstream status and content type.
            if (!response.isSuccessful()) {
                Debug.warn(TAG, response.toString());
                return NanoHTTPD.newFixedLengthResponse(new ResponseStatus(response.getStatusCode(), response.getStatusMessage()), response.getContentType(), null);
            }

            HttpResponse responseAfterIntercepted = applyResponseInterceptors(response);
            if (responseAfterIntercepted == null) {
                return null;
            }

            return new ProxyResponse(responseAfterIntercepted);
        }

        /**
         * Each interceptor gets the previous one's output, in list order; once one returns null
         * the rest are skipped. A null list, left by stop, applies none.
         */
        private HttpRequest applyRequestInterceptors(HttpRequest request) {
            if (requestInterceptors != null) {
                for (Interceptor<HttpRequest> interceptor : requestInterceptors) {
                    if (request == null) {
                        return null;
                    }
                    request = interceptor.intercept(request);
                }
            }
            return request;
        }

        private HttpResponse applyResponseInterceptors(HttpResponse response) {
            if (responseInterceptors != null) {
                for (Interceptor<HttpResponse> interceptor : responseInterceptors) {
                    if (response == null) {
                        return null;
                    }
                    response = interceptor.intercept(response);
                }
            }
            return response;
        }

        @Override
        public Response serve(IHTTPSession session) {
            // Only GET is proxied. Any exception while proxying is swallowed and answered, like a
            // null result, with a plain-text 500. Other methods get NanoHTTPD's default handling.
            if (session.getMethod() == Method.GET) {
                Response response = null;
                try {
                    response = serveProxy(session);
                } catch (Exception ex) {
                }
                if (response == null) {
                    response = NanoHTTPD.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Internal Server Error");
                }
                return response;
            }
            return super.serve(session);
        }

        /**
         * Streams an HttpResponse, which also serves as the body stream, and copies the upstream
         * headers as they are instead of the headers NanoHTTPD would build. A zero content length
         * is passed to NanoHTTPD as -1, its marker for an unknown length.
         */
        public static class ProxyResponse extends Response {

            private final HttpResponse response;
            private boolean keepAlive;

            public ProxyResponse(HttpResponse response) {
                super(new ResponseStatus(response.getStatusCode(), response.getStatusMessage()),
                        response.getContentType(),
                        response, response.getContentLength() == 0 ? -1 : response.getContentLength());
                this.response = response;
            }

            @Override
            public void setKeepAlive(boolean requestKeepAlive) {
                super.setKeepAlive(requestKeepAlive);
                this.keepAlive = requestKeepAlive;
            }

            @Override
            public void send(OutputStream outputStream) {
                SimpleDateFormat gmtFrmt = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                gmtFrmt.setTimeZone(TimeZone.getTimeZone("GMT"));

                try {
                    if (getStatus() == null) {
                        throw new Error("sendResponse(): Status can't be null.");
                    }
                    // Header text is encoded in the charset named by the response's MIME type,
                    // through NanoHTTPD's ContentType.
                    PrintWriter pw = new PrintWriter(new BufferedWriter(new OutputStreamWriter(outputStream, new NanoHTTPD.ContentType(getMimeType()).getEncoding())), false);
                    pw.append("HTTP/1.1 ").append(getStatus().getDescription()).append(" \r\n");

                    Map<String, String> headers = response.getHeaders();
                    for (String key : headers.keySet()) {
                        printHeader(pw, key, headers.get(key));
                    }

                    if (response.getHeader("date") == null) {
                        printHeader(pw, "Date", gmtFrmt.format(new Date()));
                    }

                    // Checks the headers set on this NanoHTTPD Response, not the upstream headers
                    // printed above.
                    if (getHeader("connection") == null) {
                        printHeader(pw, "Connection", keepAlive ? "keep-alive" : "close");
                    }

                    boolean sendChunkedResponse = false;
                    // A zero content length counts as unknown. Unless upstream already gave a
                    // Transfer-Encoding, the body is sent chunked so the client can find where it
                    // ends.
                    if (response.getContentLength() == 0 && response.getHeader("Transfer-Encoding") == null) {
                        printHeader(pw, "Transfer-Encoding", "chunked");
                        sendChunkedResponse = true;
                    }

                    pw.append("\r\n");
                    pw.flush();

                    OutputStream out;
                    HttpProxyServer.ChunkedOutputStream chunkedOut = null;
                    if (sendChunkedResponse) {
                        out = chunkedOut = new HttpProxyServer.ChunkedOutputStream(outputStream);
                    } else {
                        out = outputStream;
                    }

                    // The terminating chunk must come after all body data, so it is written once
                    // the copy returns.
                    Utils.copy(getData(), out, response.getContentLength());
                    if (chunkedOut != null) {
                        chunkedOut.writeLastChunk();
                    }
                    out.flush();
                    getData().close();
                } catch (IOException ioe) {
                    // Couldn't write? No can do.
                }
            }
        }
    }

    /**
     * Frames everything written as HTTP/1.1 chunked transfer coding. Each write becomes one chunk
     * of hex size, CRLF, the data and CRLF, so 300 bytes go out as 12c, CRLF, the bytes, CRLF.
     * writeLastChunk writes the zero-size chunk and blank line that end the body, with no
     * trailers.
     */
    public static class ChunkedOutputStream extends FilterOutputStream {

        public ChunkedOutputStream(OutputStream out) {
            super(out);
        }

        public void writeLastChunk() throws IOException {
            out.write("0\r\n\r\n".getBytes());
        }

        @Override
        public void write(int b) throws IOException {
            byte[] data = {(byte) b};
            // Goes through the array method so even a single byte is framed, as a chunk of size 1.
            write(data, 0, 1);
        }

        @Override
        public void write(@NonNull byte[] b) throws IOException {
            write(b, 0, b.length);
        }

        @Override
        public void write(@NonNull byte[] b, int off, int len) throws IOException {
            // Skipped because a zero-size chunk would end the body early.
            if (len == 0) {
                return;
            }
            out.write(String.format("%x\r\n", len).getBytes());
            out.write(b, off, len);
            out.write("\r\n".getBytes());
        }
    }
}
