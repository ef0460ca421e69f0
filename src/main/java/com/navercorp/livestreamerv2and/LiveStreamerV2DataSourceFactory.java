package com.navercorp.livestreamerv2and;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.navercorp.livestreamerv2and.utils.LV2Log;

/**
 * Each createDataSource call yields a new data source that shares this factory's context and
 * transfer listener.
 */
public final class LiveStreamerV2DataSourceFactory implements DataSource.Factory {
    public static final       String              TAG                        = "LV2DATASOURCEFACTORY";

    public final Context context;
    public final TransferListener transferListener;

    public LiveStreamerV2DataSourceFactory()  {
        this(null);
    }

    public LiveStreamerV2DataSourceFactory(Context context) {
        this(context, null);
    }

    public LiveStreamerV2DataSourceFactory(Context context, TransferListener listener) {
        LV2Log.debug(TAG, "LiveStreamerV2DataSourceFactory", "");
        this.transferListener = listener;
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        LV2Log.debug(TAG, "createDataSource", "");
        return new LiveStreamerV2DataSource(context, transferListener);
    }
}
