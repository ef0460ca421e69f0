package com.naver.media.nplayer.exoplayer2.bandwidth;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.naver.media.nplayer.Debug;

public class LimitedBandwidthTransferListener<T> implements TransferListener {
    private static final String logTag = Debug.getTagName(LimitedBandwidthTransferListener.class);

    private TransferListener delegate;

    private BandwidthLimiter limiter;

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        delegate.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        delegate.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        // The byte count is recorded before waiting, so the delay comes from bandwidth already
        // used.
        limiter.recordBytes(bytesTransferred);

        try {
            limiter.waitIfThrottled();
        } catch (InterruptedException e) {
            // An interrupt is only logged and the interrupt flag is not restored. The delegate is
            // still notified, so its byte counts stay complete.
            e.printStackTrace();
        }

        delegate.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        delegate.onTransferEnd(source, dataSpec, isNetwork);
    }
}
