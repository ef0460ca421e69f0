package com.naver.media.nplayer.exoplayer2.bandwidth;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.naver.media.nplayer.Debug;

public class LimitedBandwidthTransferListener<T> implements TransferListener<T> {
    private static final String logTag = Debug.tag(LimitedBandwidthTransferListener.class);

    private TransferListener<T> delegate;

    private BandwidthLimiter limiter;

    @Override
    public void onTransferStart(T source, DataSpec dataSpec) {
        delegate.onTransferStart(source, dataSpec);
    }

    @Override
    public void onBytesTransferred(T source, int bytesTransferred) {
        // The byte count is recorded before waiting, so the delay comes from bandwidth already
        // used.
        limiter.recordBytes(bytesTransferred);

        try {
            limiter.waitIfThrottled();
        } catch (InterruptedException e) {
            // An interrupt is only logged and the interrupt flag is not restored. The delegate is
            // still notified, so its byte counts stay complete.
            ThrowableExtension.printStackTrace(e);
        }

        delegate.onBytesTransferred(source, bytesTransferred);
    }

    @Override
    public void onTransferEnd(T source) {
        delegate.onTransferEnd(source);
    }
}
