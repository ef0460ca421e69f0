package com.naver.media.nplayer.exoplayer2.bandwidth.limit;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.naver.media.nplayer.Debug;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs its limits one after another, moving to the next when the current one reports -1.
 */
public class SequentialBandwidthLimit extends BandwidthLimit {

    private static final String TAG = Debug.getTagName(SequentialBandwidthLimit.class);

    private final Object lock = new Object();
    private final List<BandwidthLimit> limits = new ArrayList<>();

    /**
     * Working copy of limits; its head is the running entry, and entries are dropped as they
     * expire.
     */
    private final LinkedList<BandwidthLimit> queue = new LinkedList<>();

    @Override
    void writeToBundle(@NonNull Bundle bundle) {
        super.writeToBundle(bundle);

        synchronized (lock) {
            ArrayList<Bundle> list = new ArrayList<>();
            for (BandwidthLimit limit : limits) {
                list.add(limit.toBundle());
            }
            bundle.putParcelableArrayList("list", list);
        }
    }

    @Override
    protected void onStart() {
        synchronized (lock) {
            // Each start replays the full sequence from the first entry.
            queue.clear();
            queue.addAll(limits);
            if (!queue.isEmpty()) {
                queue.peek().start();
            }
        }
    }

    @Override
    protected void onStop() {
        synchronized (lock) {
            if (!queue.isEmpty()) {
                queue.peek().stop();
            }
            queue.clear();
        }
    }

    @Override
    protected long computeBitrate() {
        synchronized (lock) {
            // Skips every expired entry in one call, starting each successor, so the caller gets
            // the first live rate. -1 only when all have expired.
            while (!queue.isEmpty()) {
                long bitrate = queue.peek().getBitrateEstimate();
                if (bitrate != -1L) {
                    return bitrate;
                }
                // Stop the expired head before starting the next so at most one entry runs.
                queue.poll().stop();
                if (!queue.isEmpty()) {
                    queue.peek().start();
                }
            }
        }
        return -1L;
    }

    @Override
    public String toString() {
        String desc = getClass().getSimpleName() + " {";
        synchronized (lock) {
            if (!queue.isEmpty()) {
                desc += "\n now: " + queue.peek();
            }
            desc += "\n [";
            int i = 0;
            for (BandwidthLimit limit : limits) {
                if (i++ > 0) {
                    desc += ", ";
                }
                desc += "\n    " + limit;
            }
            desc += "\n]";
        }
        desc += " }";
        return desc;
    }
}
