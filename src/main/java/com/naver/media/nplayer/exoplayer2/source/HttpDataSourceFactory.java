package com.naver.media.nplayer.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.common.base.Predicate;
import com.naver.media.nplayer.source.Source;

public class HttpDataSourceFactory extends com.google.android.exoplayer2.upstream.HttpDataSource.BaseFactory {

    private final String userAgent;
    private final TransferListener transferListener;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;

    private Source source;
    private UriInterceptor uriInterceptor;

    public HttpDataSourceFactory(String userAgent) {
        this(userAgent, null);
    }

    public HttpDataSourceFactory(String userAgent, TransferListener transferListener) {
        this(userAgent, transferListener, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, false);
    }

    /**
     * Cross-protocol redirects are off unless this constructor is used directly.
     */
    public HttpDataSourceFactory(String userAgent, TransferListener transferListener, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    /**
     * Every data source created gets the factory's current source and interceptor, so configure
     * must run before playback opens any data source.
     */
    @Override
    public HttpDataSource createDataSourceInternal(com.google.android.exoplayer2.upstream.HttpDataSource.RequestProperties defaultRequestProperties) {
        HttpDataSource dataSource = new HttpDataSource(userAgent, null, transferListener, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
        dataSource.setSourceAndInterceptor(source, uriInterceptor);
        return dataSource;
    }

    public HttpDataSourceFactory configure(Source source, UriInterceptor uriInterceptor) {
        this.source = source;
        this.uriInterceptor = uriInterceptor;
        return this;
    }

    public static class HttpDataSource extends DefaultHttpDataSource {

        private Source source;
        private UriInterceptor uriInterceptor;

        public HttpDataSource(String userAgent, Predicate<String> contentTypePredicate) {
            this(userAgent, contentTypePredicate, null);
        }

        public HttpDataSource(String userAgent, Predicate<String> contentTypePredicate, TransferListener listener) {
            this(userAgent, contentTypePredicate, listener, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS);
        }

        public HttpDataSource(String userAgent, Predicate<String> contentTypePredicate, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis) {
            this(userAgent, contentTypePredicate, listener, connectTimeoutMillis, readTimeoutMillis, false, null);
        }

        public HttpDataSource(String userAgent, Predicate<String> contentTypePredicate, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects, RequestProperties defaultRequestProperties) {
            super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
            if (contentTypePredicate != null) {
                setContentTypePredicate(contentTypePredicate);
            }
            if (listener != null) {
                addTransferListener(listener);
            }
        }

        @Override
        public long open(DataSpec dataSpec) throws HttpDataSourceException {
            if (uriInterceptor != null) {
                // Rewriting the URI keeps every other DataSpec field, so byte ranges, cache key
                // and flags still apply to the rewritten request.
                Uri uri = uriInterceptor.intercept(source, Uri.parse(dataSpec.uri.toString()));
                return super.open(dataSpec.withUri(uri));
            }
            // With no interceptor the request is opened unchanged.
            return super.open(dataSpec);
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
            return super.read(buffer, offset, readLength);
        }

        public void setSourceAndInterceptor(Source source, UriInterceptor uriInterceptor) {
            this.source = source;
            this.uriInterceptor = uriInterceptor;
        }
    }
}
