package com.naver.media.nplayer.exoplayer2.source;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.naver.media.nplayer.source.Source;

public abstract class DataSourceFactoryBuilder {

    /**
     * One meter shared by every builder that calls useDefaultBandwidthMeter, so bandwidth
     * estimates accumulate across all of them.
     */
    public static final DefaultBandwidthMeter DEFAULT_BANDWIDTH_METER = new DefaultBandwidthMeter();

    private final Context context;

    private Source source;
    private String userAgent;
    @Deprecated private DefaultBandwidthMeter bandwidthMeter;
    private TransferListener transferListener;

    public DataSourceFactoryBuilder(Context context) {
        this.context = context;
    }

    /**
     * Factories read the builder's current settings at call time, so setters must run before this
     * is called.
     */
    public DataSource.Factory createDataSourceFactory() {
        return new DefaultDataSourceFactory(context, getTransferListener(), createHttpDataSourceFactory());
    }

    public HttpDataSource.Factory createHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(getUserAgent(), getTransferListener());
    }

    @Deprecated
    public DefaultBandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }

    public Context getContext() {
        return context;
    }

    public Source getSource() {
        return source;
    }

    /**
     * An explicit transfer listener wins; without one the bandwidth meter is used, and if neither
     * was set the result is null.
     */
    public TransferListener getTransferListener() {
        return transferListener != null ? transferListener : getBandwidthMeter();
    }

    /**
     * An explicit user agent wins; otherwise the source's "User-Agent" extra is used, and the
     * result stays null when neither exists.
     */
    public String getUserAgent() {
        String userAgent = this.userAgent;
        if (userAgent == null && source != null) {
            userAgent = source.getStringExtra("User-Agent", null);
        }
        return userAgent;
    }

    @Deprecated
    public DataSourceFactoryBuilder setBandwidthMeter(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
        return this;
    }

    public DataSourceFactoryBuilder useDefaultBandwidthMeter() {
        return setBandwidthMeter(DEFAULT_BANDWIDTH_METER);
    }

    public DataSourceFactoryBuilder setSource(Source source) {
        this.source = source;
        return this;
    }

    public DataSourceFactoryBuilder setTransferListener(TransferListener transferListener) {
        this.transferListener = transferListener;
        return this;
    }

    public DataSourceFactoryBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
