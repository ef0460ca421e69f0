package com.naver.exoplayer.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 각각의 Interceptor를 적용하여 특정 uri에 대한 컨텐츠를 대체함
 */
public class ByteArrayInterceptorDataSource extends DataSourceWrapper {
    private final DataKeyGenerator<Uri, String> keyGenerator;

    private Map<String, List<String>> responseHeaders;
    private Uri uri;
    private ByteArrayDataSource cachedSource;
    private final List<Interceptor<String>> interceptors;
    private final Filter<Uri> uriFilter;

    public static final class Factory extends DataSourceWrapper.Factory {
        private final DataKeyGenerator<Uri, String> keyGenerator;
        private final List<Interceptor<String>> interceptors;
        private final Filter<Uri> uriFilter;

        public Factory(
                DataSource.Factory upstreamFactory,
                DataKeyGenerator<Uri, String> keyGenerator,
                List<Interceptor<String>> interceptor) {
            this(upstreamFactory, null, keyGenerator, interceptor);
        }

        public Factory(
                DataSource.Factory upstreamFactory,
                DataKeyGenerator<Uri, String> keyGenerator,
                Interceptor<String>... interceptor) {
            this(upstreamFactory, null, keyGenerator, Arrays.asList(interceptor));
        }

        public Factory(
                DataSource.Factory upstreamFactory,
                Filter<Uri> uriFilter,
                DataKeyGenerator<Uri, String> keyGenerator,
                List<Interceptor<String>> interceptors) {
            super(upstreamFactory);
            this.uriFilter = uriFilter;
            this.keyGenerator = keyGenerator;
            this.interceptors = interceptors;
        }

        public Factory(
                DataSource.Factory upstreamFactory,
                Filter<Uri> uriFilter,
                DataKeyGenerator<Uri, String> keyGenerator,
                Interceptor<String>... interceptor) {
            this(upstreamFactory, uriFilter, keyGenerator, Arrays.asList(interceptor));
        }

        @Override
        public DataSource wrapSource(DataSource upstream) {
            return new ByteArrayInterceptorDataSource(upstream, uriFilter, keyGenerator, interceptors);
        }
    }

    public ByteArrayInterceptorDataSource(
            DataSource upstream,
            @Nullable Filter<Uri> uriFilter,
            @Nullable DataKeyGenerator<Uri, String> keyGenerator,
            @Nullable List<Interceptor<String>> interceptors) {
        super(upstream);
        this.keyGenerator = keyGenerator;
        this.uriFilter = uriFilter;
        this.interceptors = interceptors;
    }

    private boolean hasInterceptors() {
        return interceptors != null && !interceptors.isEmpty() && keyGenerator != null;
    }

    /**
     * Interceptors run in list order and the first non-null result wins, so later ones never see
     * the key. Returns null when none match.
     */
    private String interceptKey(String originKey) {
        if (!hasInterceptors()) {
            return null;
        }

        String finalKey = originKey;
        String intercepted;
        for (Interceptor<String> i : interceptors) {
            intercepted = i.process(finalKey);

            if (intercepted != null) {
                return intercepted;
            }
        }
        return null;
    }
    private boolean acceptsUri(Uri uri) {
        return uri != null && uriFilter != null && uriFilter.accept(uri);
    }

    /**
     * Returns null on any failure, including exceptions from the generator or an interceptor, so
     * open() falls back to upstream.
     */
    private ByteArrayDataSource createInterceptedSource(Uri uri) {
        if (uri == null || keyGenerator == null) {
            return null;
        }

        String key;
        try {
            key = keyGenerator.generate(uri);
            key = interceptKey(key);
            if (key == null) {
                return null;
            }

            // The intercepted string itself becomes the response body, encoded as UTF-8.
            byte[] data = key.getBytes(StandardCharsets.UTF_8);
            // Headers are built only once per open, because resetState() clears them first.
            // Content-Length is the byte count, so a 12-character ASCII string gives "12".
            if (responseHeaders == null) {
                responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                responseHeaders.put(
                        "Content-Length",
                        new ArrayList<String>() {{ add(Integer.toString(data.length)); }}
                );
                // Only paths that end in m3u8, in any case, get the HLS playlist Content-Type.
                if (uri.getEncodedPath() != null && uri.getEncodedPath().toLowerCase().endsWith("m3u8")) {
                    responseHeaders.put(
                            "Content-Type",
                            new ArrayList<String>() {{ add("application/x-mpegURL"); }}
                    );
                }
                // Callers get a read-only map, so they cannot change the headers.
                responseHeaders = Collections.unmodifiableMap(responseHeaders);
            }

            return new ByteArrayDataSource(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * cachedSource is kept here because close() uses it to decide which source to close.
     */
    private void resetState() {
        uri = null;
        responseHeaders = null;
    }

    private boolean shouldIntercept(Uri uri) {
        return acceptsUri(uri) && hasInterceptors();
    }

    @Nullable
    @Override
    public Uri getUri() {
        // When a URI is being intercepted, the URI comes from the byte-array source and not from
        // upstream.
        return shouldIntercept(uri) && cachedSource != null ? cachedSource.getUri() : super.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders != null ? responseHeaders : super.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Only one of the two sources is closed. When an interceptor served the data, upstream is
        // never opened or closed.
        resetState();
        if (cachedSource != null) {
            cachedSource.close();
            cachedSource = null;
        } else {
            super.close();
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // An open that is not intercepted still leaves cachedSource null here, because
        // createInterceptedSource returned null. A previous non-null cachedSource is only replaced
        // when shouldIntercept passes.
        resetState();
        Uri newUri = dataSpec.uri;

        // Interception needs a non-null filter that accepts the URI, a key generator, and at least
        // one interceptor.
        if (shouldIntercept(newUri)) {
            cachedSource = createInterceptedSource(newUri);
            if (cachedSource != null) {
                uri = dataSpec.uri;
                return cachedSource.open(dataSpec);
            }
        }

        return super.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (cachedSource != null) {
            return cachedSource.read(buffer, offset, readLength);
        }
        return super.read(buffer, offset, readLength);
    }
}
