package com.naver.media.nplayer.exoplayer2.bandwidth;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.util.DataUnit;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Estimates bitrate from bytes received in a sliding time window (5000 ms by default). Returns -1
 * while the estimate is unknown.
 */
public class BandwidthEstimator implements BandwidthMeter, TransferListener {
    private static final String logTag = BandwidthEstimator.class.getSimpleName();

    private long windowMs;

    private Queue<BandwidthEntry> samples;

    private final Object lock = new Object();
    private long totalBytes;
    private long lastBandwidth = -1;
    private final EventListener.EventDispatcher eventDispatcher = new EventListener.EventDispatcher();

    public BandwidthEstimator(long windowMs) {
        this.windowMs = windowMs;
        this.samples = new LinkedList<>();
    }

    public BandwidthEstimator() {
        this(5000);
    }

    @Override
    public long getBitrateEstimate() {
        return estimate();
    }

    private long estimate() {
        synchronized (lock) {
            long timestampMs = SystemClock.elapsedRealtime();

            // Samples older than the window are evicted and their bytes subtracted, so totalBytes
            // always matches the samples still queued.
            long startMs = timestampMs - this.windowMs;
            long elapsedMs = 0;
            while (!samples.isEmpty()) {
                BandwidthEntry sample = samples.peek();
                if (sample.timestampMs < startMs) {
                    totalBytes -= sample.byteCount;
                    samples.poll();
                    sample.recycle();
                } else {
                    // Measured from the oldest remaining sample. A burst at a single instant gives
                    // 0 and hence unknown.
                    elapsedMs = timestampMs - sample.timestampMs;
                    break;
                }
            }

            // should receive 3 or more packets to determine bitrate.
            if (samples.size() < 3) {
                return -1; // unknown
            }

            if (elapsedMs <= 0) {
                // can't estimate.
                return -1; // unknown
            }

            // Bytes are converted to bits and then scaled to per-second. For example, 62500 bytes
            // over 500 ms gives 500000*1000/500 = 1000000 bps.
            long bitrate = (DataUnit.BYTE.toBits(totalBytes) * 1000) / elapsedMs;

            {
                long bitrateDiff = lastBandwidth - bitrate;
                lastBandwidth = bitrate;

                // Logs only when the estimate moved by at least 5000 bps since the last call.
                if (Math.abs(bitrateDiff / 5000) >= 1) {
                    Debug.info(logTag, "onBandwidthSample: " +
                            "elapsedMs=" + elapsedMs + ", bytes=" + totalBytes +
                            ", " + bitrate / 1024. + " kbps");
                }
            }

            eventDispatcher.bandwidthSample((int) elapsedMs, totalBytes, lastBandwidth);
            return lastBandwidth;
        }
    }

    public void addSample(int bytes) {
        synchronized (lock) {
            long timestampMs = SystemClock.elapsedRealtime();
            BandwidthEntry sample = BandwidthEntry.obtain(timestampMs, bytes);
            samples.add(sample);
            totalBytes += bytes;
        }

        // Called outside the lock, but estimate() takes the same lock itself. It is called here so
        // that old samples are evicted even when nobody reads the bitrate.
        estimate();
    }

    private static class BandwidthEntry {
        private static Queue<BandwidthEntry> pool = new LinkedList<>();

        long timestampMs;
        int byteCount;

        BandwidthEntry(long timestampMs, int byteCount) {
            this.timestampMs = timestampMs;
            this.byteCount = byteCount;
        }

        public void recycle() {
            returnToPool(this);
        }

        static void returnToPool(BandwidthEntry entry) {
            synchronized (BandwidthEntry.class) {
                // The pool is capped at 100 entries; extra entries are left to the garbage
                // collector.
                if (pool.size() < 100) {
                    pool.add(entry);
                }
            }
        }

        static BandwidthEntry obtain(long timestampMs, int byteCount) {
            synchronized (BandwidthEntry.class) {
                if (!pool.isEmpty()) {
                    BandwidthEntry entry = pool.poll();
                    entry.timestampMs = timestampMs;
                    entry.byteCount = byteCount;
                    return entry;
                }
            }

            // alloc.
            return new BandwidthEntry(timestampMs, byteCount);
        }
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        eventDispatcher.addListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        eventDispatcher.removeListener(eventListener);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {

    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {

    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        addSample(bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {

    }
}
