package com.naver.support.dolo;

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
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Emits download progress as whole percents from 0 to 100, then completes. The transfer runs
 * synchronously on the thread that subscribes.
 */
public class RxDownloader extends Observable<Integer> {

    /**
     * 8 seconds in milliseconds, which is 8000.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(8);
    public static final int DEFAULT_READ_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(8);
    private static final int DEFAULT_MAX_REDIRECTS = 20;

    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    private int readTimeout = DEFAULT_READ_TIMEOUT;
    private File file;
    private long offset;
    private BiConsumer<Integer, String> listener;

    /**
     * Set on the first subscription, after which every setter throws IllegalStateException.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    private RxDownloader(@NonNull final String url) {
        this.url = url;
    }

    public static RxDownloader forUrl(@NonNull final String url) {
        return new RxDownloader(url);
    }

    public RxDownloader setFile(final File file) {
        if (this.started.get()) throw new IllegalStateException();
        this.file = file;
        return this;
    }

    public RxDownloader setFilePath(final String path) {
        return setFile(new File(path));
    }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) {
        // The transfer blocks the calling thread, so subscribing on the main thread fails through
        // onError instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Should not be called on the main thread.
            observer.onError(new IllegalStateException("It should not be called on the main thread."));
        } else {
            this.started.set(true);
            // The headers map is passed by reference. It stays fixed only because the setters
            // throw once started is set.
            final Connection connection = new Connection(observer, this.url, this.headers, this.connectTimeout, this.readTimeout, this.listener);
            // onSubscribe is called before start so the observer can dispose while the transfer
            // runs.
            observer.onSubscribe(connection);
            connection.start(this.file, this.offset);
        }
    }

    public RxDownloader setReadTimeout(final int readTimeout) {
        if (this.started.get()) throw new IllegalStateException();
        this.readTimeout = readTimeout;
        return this;
    }

    public RxDownloader addHeader(@NonNull String name, @NonNull String value) {
        if (this.started.get()) throw new IllegalStateException();
        this.headers.put(name, value);
        return this;
    }

    public RxDownloader addHeaders(@NonNull Map<String, String> headers) {
        if (this.started.get()) throw new IllegalStateException();
        this.headers.putAll(headers);
        return this;
    }

    /**
     * A positive offset requests a Range from that byte unless a Range header was added.
     */
    public RxDownloader setOffset(final long offset) {
        if (this.started.get()) throw new IllegalStateException();
        this.offset = offset;
        return this;
    }

    public RxDownloader setConnectTimeout(final int connectTimeout) {
        if (this.started.get()) throw new IllegalStateException();
        this.connectTimeout = connectTimeout;
        return this;
    }

    public RxDownloader setListener(final BiConsumer<Integer, String> listener) {
        if (this.started.get()) throw new IllegalStateException();
        this.listener = listener;
        return this;
    }

    public RxDownloader useDefaultLogTag() {
        return setLogTag(RxDownloader.class.getSimpleName());
    }

    public RxDownloader setLogTag(String tag) {
        return setListener((priority, message) -> Log.println(priority, tag, message));
    }

    /**
     * Runs one download and is the Disposable given to the observer. Disposing only sets a flag
     * that is checked between reads, so a read already blocked ends only when data arrives or the
     * read timeout passes.
     */
    private static class Connection implements Disposable {
        private final Observer<? super Integer> observer;
        private final String url;
        private final Map<String, String> headers;
        private final int connectTimeout;
        private final int readTimeout;
        private final AtomicBoolean disposed = new AtomicBoolean();

        private final BiConsumer<Integer, String> listener;

        Connection(final Observer<? super Integer> observer,
                   final String url,
                   final Map<String, String> headers,
                   final int connectTimeout,
                   final int readTimeout,
                   final BiConsumer<Integer, String> listener) {
            this.observer = observer;
            this.url = url;
            this.headers = headers;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.listener = listener;
        }

        void download(final File file, final long offset) throws Exception {
            report(Log.DEBUG, "download: " + this.url + " to " + file + ", offset=" + offset);
            final HttpURLConnection connection = openConnection(offset);
            final int respCode = connection.getResponseCode();
            // Any non-2xx status left after redirects fails with an IOException carrying the
            // status and message.
            if (respCode < 200 || 299 < respCode) {
                final String message = connection.getResponseMessage();
                connection.disconnect();
                report(Log.WARN, "HTTP " + respCode + " " + message);
                throw new IOException("HTTP " + respCode + " " + message);
            }
            final InputStream input = connection.getInputStream();
            final ContentLength contentLength = parseContentLength(connection);
            // Null means there was neither a usable Content-Range nor a positive Content-Length,
            // so a body of unknown length is rejected.
            if (contentLength == null) {
                input.close();
                connection.disconnect();
                throw new IOException("Empty body");
            }
            report(Log.VERBOSE, "Content length: " + contentLength.length + ", offset=" + contentLength.offset + ", total=" + contentLength.total);
            final OutputStream output;
            // Appends only when resuming and the server's range starts at the requested offset.
            // Otherwise the file is truncated and written from its start.
            try {
                if (!file.exists()) {
                    if (!file.createNewFile()) {
                        throw new FileNotFoundException();
                    }
                }

                //noinspection resource
                output = new BufferedOutputStream(
                    new FileOutputStream(file, 0 < offset && offset == contentLength.offset));
            } catch (final Exception e) {
                input.close();
                connection.disconnect();
                throw e;
            }
            final StatFs stat = new StatFs(file.getPath());
            final long blockSize = stat.getBlockSizeLong();
            final long availableBlocks = stat.getAvailableBlocksLong();
            // Free space is compared with the full total, not the remaining bytes, and equal
            // counts as too little.
            if ((availableBlocks * blockSize) <= contentLength.total) {
                input.close();
                connection.disconnect();
                throw new Dolo.OutOfStorageException();
            }
            report(Log.INFO, "block size=" + blockSize);
            // Counting starts at the range start, so a resumed download reports progress from
            // where it resumed.
            long written = contentLength.offset;
            long beforeProgress = 0;
            // The read buffer is one filesystem block.
            final byte[] data = new byte[(int) blockSize];
            // 0 is emitted only when the body starts at byte 0.
            if (written == 0) {
                this.observer.onNext(0);
            }
            try {
            while (!isDisposed()) {
                final int count = input.read(data, 0, (int) blockSize);
                if (count <= 0) break;
                output.write(data, 0, count);
                written += count;
                // For example, a total of 1000 and 995 written gives 99. A percent is emitted only
                // when it changes.
                final long progress = written * 100 / contentLength.total;
                if (progress != beforeProgress) {
                    this.observer.onNext((int) progress);
                    beforeProgress = progress;
                }
            }

            output.flush();
            } finally {
                output.close();
                input.close();
                connection.disconnect();
            }

            report(Log.DEBUG, "written=" + written);
            // Nothing further is emitted after disposal.
            if (isDisposed()) {
                return;
            }
            if (written < contentLength.offset + contentLength.length) {
                throw new IOException("Incomplete body: " + written);
            }
            // Emits 100 when the last chunk did not land exactly on it.
            if (beforeProgress != 100) {
                this.observer.onNext(100);
            }
        }

        /**
         * onComplete or onError is delivered only if not disposed, so a failure after disposal is
         * dropped.
         */
        public void start(final File file, final long offset) {
            try {
                download(file, offset);
                if (!isDisposed()) {
                    this.observer.onComplete();
                }
            } catch (final Exception e) {
                if (!isDisposed()) {
                    this.observer.onError(e);
                }
            }
        }

        private void release() {
            // Nothing to release.
        }

        @Override
        public void dispose() {
            if (!this.disposed.getAndSet(true)) {
                release();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed.get();
        }

        private HttpURLConnection openConnection(final long offset) throws IOException {
            HttpURLConnection connection = null;
            URL url = new URL(this.url);
            final URL origin = url;
            int redirectCount = 0;
            // redirectCount is tested before it is incremented, so the loop runs at most 21 times:
            // the first request plus up to 20 redirects.
            while (redirectCount++ <= DEFAULT_MAX_REDIRECTS) {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(this.connectTimeout);
                connection.setReadTimeout(this.readTimeout);

                boolean hasRangeHeader = false;
                // Once a hop leaves the original host or moves from https to http, only Range is sent.
                final boolean sameOrigin = url.getHost().equalsIgnoreCase(origin.getHost())
                        && !("https".equals(origin.getProtocol()) && "http".equals(url.getProtocol()));
                if (this.headers != null) {
                    for (final String key : this.headers.keySet()) {
                        if (!sameOrigin && !key.equalsIgnoreCase("Range")) {
                            continue;
                        }
                        connection.setRequestProperty(key, this.headers.get(key));
                        if (key.equalsIgnoreCase("Range")) {
                            hasRangeHeader = true;
                        }
                    }
                }
                // A Range header supplied by the caller wins over the offset.
                if (!hasRangeHeader && 0 < offset) {
                    connection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                connection.setRequestMethod("GET");
                connection.connect();

                final int responseCode = connection.getResponseCode();
                final boolean redirect;
                switch (responseCode) {
                    case HttpURLConnection.HTTP_MULT_CHOICE:
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                    case 307:
                    case 308:
                        redirect = true;
                        break;
                    default:
                        redirect = false;
                        break;
                }
                if (!redirect) {
                    break;
                }

                final String location = connection.getHeaderField("Location");
                connection.disconnect();
                // Cleared so that running out of redirect attempts leaves null and ends in
                // NoRouteToHostException.
                connection = null;
                if (location == null) {
                    throw new ProtocolException("Null location redirect");
                }
                // Location is resolved against the current URL, so relative redirects work. Only
                // http and https targets are followed.
                url = new URL(url, location);
                final String protocol = url.getProtocol();
                if (!"https".equals(protocol) && !"http".equals(protocol)) {
                    throw new ProtocolException("Unsupported protocol redirect: " + protocol);
                }
            }
            if (connection == null) {
                throw new NoRouteToHostException("To many redirects: " + redirectCount);
            }

            return connection;
        }

        private static class ContentLength {
            long offset;
            long length;
            long total;
        }

        /**
         * Returns defaultValue for anything Long.parseLong rejects, including null.
         */
        private static long parseLongOrDefault(final String value, final long defaultValue) {
            try {
                return Long.parseLong(value);
            } catch (final NumberFormatException e) {
                return defaultValue;
            }
        }

        /**
         * Listener exceptions are swallowed so logging never fails a download.
         */
        private void report(final int level, final String message) {
            if (this.listener != null) {
                try {
                    this.listener.accept(level, message);
                } catch (final Exception ignore) {
                    // ignore
                }
            }
        }

        /**
         * Content-Range takes precedence, and a malformed one falls back to Content-Length.
         */
        private ContentLength parseContentLength(final HttpURLConnection connection) {
            String contentLength = null;
            String contentRange = null;
            final Map<String, List<String>> map = connection.getHeaderFields();
            for (final String key : map.keySet()) {
                // HttpURLConnection reports the status line under a null key.
                if (key == null) continue;
                // getHeaderField returns the last value when a header repeats.
                final String value = connection.getHeaderField(key);
                report(Log.DEBUG, key + ": " + value);
                if (key.equalsIgnoreCase("Content-Length")) {
                    contentLength = value;
                } else if (key.equalsIgnoreCase("Content-Range")) {
                    contentRange = value;
                }
            }
            if (!TextUtils.isEmpty(contentRange)) {
                // Sample:
                //   Content-Range: bytes 10-429316557/429316558
                try {
                    contentRange = contentRange.trim();
                    if (!contentRange.startsWith("bytes ")) {
                        throw new Exception();
                    }
                    String[] arr = contentRange.substring(6).trim().split("/");
                    if (arr.length != 2) {
                        throw new Exception();
                    }
                    final String total = arr[1];
                    arr = arr[0].split("-");
                    if (arr.length != 2) {
                        throw new Exception();
                    }
                    final long offset = parseLongOrDefault(arr[0], 0);
                    // For the sample the offset is 10, the length is 429316557 - 10 + 1 =
                    // 429316548 and the total is 429316558.
                    final long length = parseLongOrDefault(arr[1], 0) - offset + 1;
                    final ContentLength ret = new ContentLength();
                    ret.offset = offset;
                    ret.length = length;
                    // A total that is not a number, such as "*", falls back to the range length.
                    ret.total = parseLongOrDefault(total, length);
                    return ret;
                } catch (final Exception ignore) {
                    // ignore
                }
            }
            if (!TextUtils.isEmpty(contentLength)) {
                final ContentLength ret = new ContentLength();
                // Without a range the whole body is the content, so the offset is 0 and length
                // equals total.
                ret.total = ret.length = parseLongOrDefault(contentLength, 0);
                if (0 < ret.length) {
                    return ret;
                }
            }
            return null;
        }
    }
}
