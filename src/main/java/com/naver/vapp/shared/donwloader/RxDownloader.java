package com.naver.vapp.shared.donwloader;

import android.os.Build;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cold Observable that emits download progress as integer percentages. Subscribing runs the whole
 * download on the subscribing thread and blocks until it ends.
 */
public class RxDownloader extends Observable<Integer> {

    private static final int MAX_REDIRECTS = 20;

    /**
     * Both timeouts default to 8 seconds, which is 8000 ms.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(8);
    public static final int DEFAULT_READ_TIMEOUT =  (int) TimeUnit.SECONDS.toMillis(8);

    private final String url;
    private final Map<String, String> headers = new HashMap<>();

    private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    private int readTimeout = DEFAULT_READ_TIMEOUT;

    private File targetFile;
    private long offset;

    private BiConsumer<Integer, String> logger;

    /**
     * Set by the first subscription. After that every setter throws IllegalStateException, so
     * configure everything before subscribing.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    private RxDownloader(@NonNull String url) {
        this.url = url;
    }

    public static RxDownloader create(@NonNull String url) {
        return new RxDownloader(url);
    }

    public RxDownloader useDefaultLogger() {
        return setLogTag(RxDownloader.class.getSimpleName());
    }

    public RxDownloader setLogTag(String tag) {
        return setLogger((pri, msg) -> Log.println(pri, tag, msg));
    }

    public RxDownloader addHeader(@NonNull String key, @NonNull String value) {
        if (started.get()) {
            throw new IllegalStateException();
        }
        headers.put(key, value);
        return this;
    }

    public RxDownloader addHeaders(@NonNull Map<String, String> headers) {
        if (started.get()) {
            throw new IllegalStateException();
        }
        this.headers.putAll(headers);
        return this;
    }

    /**
     * A positive offset adds a "Range: bytes=<offset>-" request header, unless a Range header was
     * added explicitly.
     */
    public RxDownloader setOffset(long offset) {
        if (started.get()) {
            throw new IllegalStateException();
        }
        this.offset = offset;
        return this;
    }

    public RxDownloader setConnectTimeout(int millis) {
        if (started.get()) {
            throw new IllegalStateException();
        }
        this.connectTimeout = millis;
        return this;
    }

    public RxDownloader setReadTimeout(int millis) {
        if (started.get()) {
            throw new IllegalStateException();
        }
        this.readTimeout = millis;
        return this;
    }

    public RxDownloader setTargetFile(File targetFile) {
        if (started.get()) {
            throw new IllegalStateException();
        }
        this.targetFile = targetFile;
        return this;
    }

    public RxDownloader setTargetPath(String targetPath) {
        return setTargetFile(new File(targetPath));
    }

    public RxDownloader setLogger(BiConsumer<Integer, String> logger) {
        if (started.get()) {
            throw new IllegalStateException();
        }
        this.logger = logger;
        return this;
    }

    @Override
    public void subscribeActual(Observer<? super Integer> observer) {
        // Subscribing on the main thread is reported through onError rather than thrown. The
        // started flag stays unset in that case, so the setters still work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observer.onError(new IllegalStateException("It should not be called on the main thread."));
            return;
        }

        started.set(true);

        final Connection connection = new Connection(observer, url, headers, connectTimeout, readTimeout, logger);
        // onSubscribe has to come before start, so the observer holds the Disposable while the
        // blocking download runs and can cancel it.
        observer.onSubscribe(connection);

        connection.start(targetFile, offset);
    }

    /**
     * One download attempt. Disposing stops the read loop before the next chunk and suppresses
     * onComplete and onError.
     */
    public static class Connection implements Disposable {
        private final AtomicBoolean disposed = new AtomicBoolean();

        private final Observer<? super Integer> observer;
        private final String url;
        private final Map<String, String> headers;
        private final int connectTimeout;
        private final int readTimeout;
        private final BiConsumer<Integer, String> logger;

        public Connection(Observer<? super Integer> observer,
                          String url,
                          Map<String, String> headers,
                          int connectTimeout,
                          int readTimeout,
                          BiConsumer<Integer, String> logger) {
            this.observer = observer;
            this.url = url;
            this.headers = headers;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.logger = logger;
        }

        // Follows HTTP/HTTPS redirects manually, up to MAX_REDIRECTS times.
        private HttpURLConnection openConnection(long offset) throws IOException {
            URL url = new URL(this.url);
            final URL origin = url;
            HttpURLConnection httpURLConnection = null;
            int redirects = 0;
            boolean redirect;

            // Post-increment lets the loop run MAX_REDIRECTS + 1 times. If the last response is
            // still a redirect, the connection is null when the loop exits.
            while (redirects++ <= MAX_REDIRECTS) {
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setConnectTimeout(connectTimeout);
                httpURLConnection.setReadTimeout(readTimeout);
                boolean hasRange = false;
                // Headers are applied again on every hop because each redirect opens a fresh
                // connection, but only Range is kept once a hop leaves the original host or
                // moves from https to http. An explicit Range header takes precedence over offset.
                boolean sameOrigin = url.getHost().equalsIgnoreCase(origin.getHost())
                        && !("https".equals(origin.getProtocol()) && "http".equals(url.getProtocol()));
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        if (!sameOrigin && !key.equalsIgnoreCase("Range")) {
                            continue;
                        }
                        httpURLConnection.setRequestProperty(key, headers.get(key));
                        if (key.equalsIgnoreCase("Range")) {
                            hasRange = true;
                        }
                    }
                }

                if (!hasRange && offset > 0) {
                    httpURLConnection.setRequestProperty("Range", "bytes=" + offset + "-");
                }

                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
                switch (httpURLConnection.getResponseCode()) {
                    case HttpURLConnection.HTTP_MULT_CHOICE:
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                    // 307 and 308 have no named constants in HttpURLConnection.
                    case 307:
                    case 308:
                        redirect = true;
                        break;
                    default: {
                        redirect = false;
                    }
                }

                if (redirect) {
                    String location = httpURLConnection.getHeaderField("Location");
                    httpURLConnection.disconnect();
                    if (location == null) {
                        throw new ProtocolException("Null location redirect");
                    }
                    // Location is resolved against the current URL, so relative redirects work.
                    // Any scheme other than http or https is rejected.
                    url = new URL(url, location);
                    String protocol = url.getProtocol();
                    if (!"https".equals(protocol) && !"http".equals(protocol)) {
                        throw new ProtocolException("Unsupported protocol redirect: " + protocol);
                    }
                    httpURLConnection = null;
                } else {
                    break;
                }
            }

            // Null here means every allowed attempt ended in a redirect.
            if (httpURLConnection == null) {
                throw new NoRouteToHostException("To many redirects: " + redirects);
            }

            return httpURLConnection;
        }

        /**
         * Prefers Content-Range and falls back to Content-Length. Returns null when neither header
         * is present, or when Content-Length is not positive.
         */
        private ContentLength parseContentLength(HttpURLConnection httpURLConnection) {
            String contentLength = null;
            String contentRange = null;

            for (String key : httpURLConnection.getHeaderFields().keySet()) {
                // The status line is listed under a null key.
                if (key == null) {
                    continue;
                }
                String value = httpURLConnection.getHeaderField(key);
                log(Log.DEBUG, key + ": " + value);
                if (key.equalsIgnoreCase("Content-Length")) {
                    contentLength = value;
                } else if (key.equalsIgnoreCase("Content-Range")) {
                    contentRange = value;
                }
            }

            if (!TextUtils.isEmpty(contentRange)) {
                try {
                    contentRange = contentRange.trim();
                    if (!contentRange.startsWith("bytes ")) {
                        throw new Exception();
                    }
                    contentRange = contentRange.substring(6);
                    contentRange = contentRange.trim();
                    String[] splittedContentRange = contentRange.split("/");
                    if (splittedContentRange.length != 2) {
                        throw new Exception();
                    }
                    String[] splittedRange = splittedContentRange[0].split("-");
                    if (splittedRange.length != 2) {
                        throw new Exception();
                    }

                    long offset = parseLongOrDefault(splittedRange[0], 0);
                    long length = parseLongOrDefault(splittedRange[1], 0) - offset  + 1;
                    long total = parseLongOrDefault(splittedContentRange[1], length);

                    ContentLength contentLengthInfo = new ContentLength();
                    contentLengthInfo.offset = offset;
                    contentLengthInfo.length = length;
                    contentLengthInfo.total = total;
                    return contentLengthInfo;
                } catch (Exception ignore) {
                }
            }

            // A whole-body response leaves offset at 0, with total equal to length.
            if (!TextUtils.isEmpty(contentLength)) {
                ContentLength contentLengthInfo = new ContentLength();
                long length = parseLongOrDefault(contentLength, 0);
                contentLengthInfo.total = length;
                contentLengthInfo.length = length;
                return length > 0 ? contentLengthInfo : null;
            }

            return null;
        }

        /**
         * Returns defaultValue for null or non-numeric text.
         */
        private static long parseLongOrDefault(String value, long defaultValue) {
            long parsed = defaultValue;
            try {
                parsed = Long.parseLong(value);
            } catch (NumberFormatException ignore) {
            }
            return parsed;
        }

        public void download(File target, long offset) throws Exception {
            log(Log.DEBUG, "download: " + url + " to " + target + ", offset=" + offset);

            HttpURLConnection httpURLConnection = openConnection(offset);
            int responseCode = httpURLConnection.getResponseCode();
            // Only 2xx is accepted; redirects were already followed in openConnection.
            if (responseCode < HttpURLConnection.HTTP_OK || HttpURLConnection.HTTP_MULT_CHOICE <= responseCode) {
                String message = httpURLConnection.getResponseMessage();
                httpURLConnection.disconnect();
                log(Log.WARN, "HTTP " + responseCode + " " + message);
                throw new IOException("HTTP " + responseCode + " " + message);
            }

            OutputStream out = null;
            InputStream in = httpURLConnection.getInputStream();
            ContentLength contentLength = parseContentLength(httpURLConnection);

            // A response with no usable size is treated as a failure.
            if (contentLength == null) {
                in.close();
                httpURLConnection.disconnect();
                throw new IOException("Empty body");
            }

            log(Log.VERBOSE, "Content length: " + contentLength.length + ", offset=" + contentLength.offset + ", total=" + contentLength.total);

            try {
                if (!target.exists() && !target.createNewFile()) {
                    throw new FileNotFoundException();
                }
                // Appends only when the requested offset is positive and the server's range starts
                // exactly there. Otherwise the file is overwritten.
                out = new BufferedOutputStream(new FileOutputStream(target, offset > 0 && offset == contentLength.offset));
            } catch (Exception e) {
                in.close();
                httpURLConnection.disconnect();
                throw e;
            }

            // StatFs reports free space on the filesystem holding the target. The int getters are
            // used below API 18, where the long variants do not exist.
            StatFs stats = new StatFs(target.getPath());
            long blockSize = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? stats.getBlockSize() : stats.getBlockSizeLong();
            long availableBlocks = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? stats.getAvailableBlocks() : stats.getAvailableBlocksLong();
            long availableSize = availableBlocks * blockSize;

            // Free space must exceed the full resource size, even when resuming.
            if (availableSize <= contentLength.total) {
                in.close();
                out.close();
                httpURLConnection.disconnect();
                throw new Dolo.OutOfStorageException();
            }

            log(Log.INFO, "block size=" + blockSize);
            // Progress counts from the range start, so it covers the whole resource: resuming at
            // 500 of 1000 bytes starts at 50%.
            long written = contentLength.offset;
            // Each read uses one filesystem block, for example 4096 bytes.
            byte[] byteChunk = new byte[(int) blockSize];
            long oldProgress = 0;

            // Only a fresh download reports 0 up front.
            if (written == 0){
                observer.onNext(0);
            }

            try {
                int chunkLength;
                // Disposal is checked before each read. The streams and connection still close in
                // finally.
                while (!isDisposed() && (chunkLength = in.read(byteChunk, 0, byteChunk.length)) > 0) {
                    out.write(byteChunk, 0, chunkLength);
                    written += chunkLength;

                    // Emits only when the whole percent changes: 2500 of 10000 bytes gives 25.
                    long percent = written * 100 / contentLength.total;
                    if (percent != oldProgress) {
                        oldProgress = percent;
                        observer.onNext((int) percent);
                    }
                }

                out.flush();
            } finally {
                in.close();
                out.close();
                httpURLConnection.disconnect();
            }
            log(Log.DEBUG, "written=" + written);

            // A final 100 is sent once the stream ends, unless it was already emitted or the
            // connection was disposed.
            if (isDisposed() || oldProgress == 100) {
                return;
            }
            if (written < contentLength.offset + contentLength.length) {
                throw new IOException("Incomplete body: " + written);
            }

            observer.onNext(100);
        }

        @Override
        public void dispose() {
            // getAndSet makes cleanup run at most once, even with concurrent dispose calls.
            if (!disposed.getAndSet(true)) {
                cleanup();
            }
        }

        /**
         * After disposal neither onComplete nor onError reaches the observer.
         */
        public void start(File target, long offset) {
            try {
                download(target, offset);
                if (!isDisposed()) {
                    observer.onComplete();
                }
            } catch (Exception e) {
                if (!isDisposed()) {
                    observer.onError(e);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        /**
         * Logger exceptions are swallowed so logging cannot abort a download.
         */
        private void log(int level, String message) {
            if (logger != null) {
                try {
                    logger.accept(level, message);
                } catch (Exception e) {
                }
            }
        }

        private void cleanup() {

        }
    }

    /**
     * offset is where the body starts in the resource, length is the body size, and total is the
     * full resource size.
     */
    public static class ContentLength {
        public long offset;
        public long length;
        public long total;

        private ContentLength() {
        }
    }
}
