package com.naver.media.nplayer.exoplayer2.bandwidth.limit;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

/**
 * Delegates to an optional inner limit; with no base it reports no estimate.
 */
public class BandwidthLimitWrapper extends BandwidthLimit {

    private BandwidthLimit base;

    /**
     * Starting the wrapper starts the base, so both share one lifetime.
     */
    @Override
    protected void onStart() {
        if (base != null) {
            base.start();
        }
    }

    @Override
    protected void onStop() {
        if (base != null) {
            base.stop();
        }
    }

    @Override
    protected long computeBitrate() {
        if (base == null) {
            return -1L;
        }
        return base.getBitrateEstimate();
    }

    /**
     * The base is nested under "base" as its own Bundle so it keeps its own "class" key.
     */
    @CallSuper
    @Override
    void writeToBundle(@NonNull Bundle bundle) {
        super.writeToBundle(bundle);

        if (base != null) {
            bundle.putBundle("base", base.toBundle());
        }
    }

    @Override
    public String toString() {
        return describe(null);
    }

    /**
     * state is optional; with a base the result looks like "Name state {inner}".
     */
    protected final String describe(String state) {
        String desc = getClass().getSimpleName();
        if (state != null) {
            desc += " " + state;
        }
        desc += " {";
        if (base != null) {
            desc += base.toString();
        }
        desc += "}";
        return desc;
    }
}
