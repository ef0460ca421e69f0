package com.naver.media.nplayer.exoplayer2.bandwidth.limit;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class FixedBandwidthLimit extends BandwidthLimit {

    private long bitrate;

    /**
     * Any stored value is returned as-is while started, including -1, which reads as no estimate.
     */
    @Override
    protected long computeBitrate() {
        return bitrate;
    }

    @Override
    void writeToBundle(@NonNull Bundle bundle) {
        super.writeToBundle(bundle);

        bundle.putLong("bitrate", bitrate);
    }

    @Override
    public String toString() {
        String simpleName = getClass().getSimpleName();
        return simpleName + " { bitrate=" + formatBitrate(bitrate) + " }";
    }
}
