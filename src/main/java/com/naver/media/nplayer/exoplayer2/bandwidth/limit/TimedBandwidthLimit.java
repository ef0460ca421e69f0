package com.naver.media.nplayer.exoplayer2.bandwidth.limit;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Passes the base's rate through for duration ms after start, then reports -1.
 */
public class TimedBandwidthLimit extends BandwidthLimitWrapper {

    private long duration;
    private long endTime;

    @Override
    protected void onStart() {
        // Deadline is fixed at start time; stopping and restarting gives a fresh full duration.
        endTime = System.currentTimeMillis() + duration;
        super.onStart();
    }

    @Override
    protected void onStop() {
        endTime = -1L;
        super.onStop();
    }

    public boolean isExpired() {
        return getBitrateEstimate() == -1L;
    }

    @Override
    protected long computeBitrate() {
        if (endTime == -1L) {
            return -1L;
        }
        // After the deadline the base is still running but its rate is hidden.
        if (endTime < System.currentTimeMillis()) {
            return -1L;
        }
        return super.computeBitrate();
    }

    @Override
    void writeToBundle(@NonNull Bundle bundle) {
        super.writeToBundle(bundle);

        bundle.putLong("duration", duration);
    }

    @Override
    public String toString() {
        String state = !isStarted() ? "paused"
                : isExpired() ? "expired"
                : (endTime - System.currentTimeMillis()) / 1000.0 + " seconds remaining"
                ;
        return describe(state);
    }
}
