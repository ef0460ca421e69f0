package com.naver.media.nplayer.exoplayer2.bandwidth;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.exoplayer2.bandwidth.limit.BandwidthLimit;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Blocks reading threads while the measured bitrate is above the configured limit.
 */
public class BandwidthLimiter {
    private static final String logTag = Debug.getTagName(BandwidthLimiter.class);

    private BandwidthLimit limit;
    private BandwidthMeter meter;
    private BandwidthEstimator estimator;

    private AtomicBoolean stopRequested;

    public boolean shouldThrottle() {
        long limitBitrate = limit.getBitrateEstimate();
        // A limit of -1 means unlimited. With an unknown estimate no throttling happens either, so
        // reading continues until enough samples exist.
        if (limitBitrate == -1) {
            // unlimited.
            return false;
        }

        long measuredBitrate = meter.getBitrateEstimate();
        if (measuredBitrate == -1) {
            // unknown bitrate
            return false;
        }

        return limitBitrate < measuredBitrate;
    }

    public void waitIfThrottled() throws InterruptedException {
        int sleepCount = 0;
        // Polls every 50 ms until the rate drops or a stop is requested.
        while (!stopRequested.get() && shouldThrottle()) {
            Thread.sleep(50);
            sleepCount++;
        }

        // More than ten sleeps (over 0.5 s) logs the wait and a stack trace to show the caller.
        if (sleepCount > 10) {
            Debug.info(logTag, "sleep: " + (sleepCount * 50) / 1000f + " seconds...");
            new Exception().printStackTrace();
        }
    }

    public void recordBytes(int bytes) {
        if (estimator != null) {
            estimator.addSample(bytes);
        }
    }
}
