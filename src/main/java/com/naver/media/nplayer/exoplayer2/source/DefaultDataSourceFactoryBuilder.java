package com.naver.media.nplayer.exoplayer2.source;

import android.content.Context;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public class DefaultDataSourceFactoryBuilder extends DataSourceFactoryBuilder {

    private UriInterceptor uriInterceptor;

    public DefaultDataSourceFactoryBuilder(Context context) {
        super(context);
    }

    @Override
    public HttpDataSource.Factory createHttpDataSourceFactory() {
        // Without an interceptor the factory behaves as a plain HTTP factory; the source is only
        // attached together with an interceptor.
        HttpDataSourceFactory factory = new HttpDataSourceFactory(getUserAgent(), getTransferListener());
        UriInterceptor interceptor = getUriInterceptor();
        if (interceptor != null) {
            factory.configure(getSource(), interceptor);
        }
        return factory;
    }

    public UriInterceptor getUriInterceptor() {
        return uriInterceptor;
    }

    public DefaultDataSourceFactoryBuilder setUriInterceptor(UriInterceptor uriInterceptor) {
        this.uriInterceptor = uriInterceptor;
        return this;
    }
}
