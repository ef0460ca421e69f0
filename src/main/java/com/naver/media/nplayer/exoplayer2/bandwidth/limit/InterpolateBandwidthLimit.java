package com.naver.media.nplayer.exoplayer2.bandwidth.limit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.naver.media.nplayer.Debug;

/**
 * Bitrate moves from bitrate toward bitrate + distance along an interpolator curve over duration
 * ms, then expires.
 */
public class InterpolateBandwidthLimit extends BandwidthLimit {

    private static final String TAG = Debug.getTagName(InterpolateBandwidthLimit.class);

    private long duration;
    private long bitrate;
    private long distance;
    private InterpolatorType interpolatorType;
    private float cycle;
    private long startTime;
    private Interpolator interpolator;

    @Override
    void writeToBundle(@NonNull Bundle bundle) {
        super.writeToBundle(bundle);

        bundle.putLong("duration", duration);
        bundle.putLong("bitrate", bitrate);
        bundle.putLong("distance", distance);
        bundle.putString("interpolator", interpolatorType.name());
        bundle.putFloat("cycle", cycle);
    }

    /**
     * The interpolator is built here, so computeBitrate relies on start having run first.
     */
    @Override
    protected void onStart() {
        startTime = System.currentTimeMillis();
        interpolator = interpolatorType.createInterpolator(cycle);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // -1 marks "not running" for computeBitrate.
        startTime = -1L;
        super.onStop();
    }

    /**
     * Also true while stopped, because getBitrateEstimate returns -1 then.
     */
    public boolean isExpired() {
        return getBitrateEstimate() == -1L;
    }

    @Override
    protected long computeBitrate() {
        if (startTime < 0L) {
            return -1L;
        }
        // Past the window the limit reports -1, which lets a SequentialBandwidthLimit move on to
        // its next entry.
        if (startTime + duration < System.currentTimeMillis()) {
            return -1L;
        }

        // Fraction of elapsed time, 0..1; with duration 10000 ms and 2500 ms elapsed, input is
        // 0.25.
        float input = (float) (System.currentTimeMillis() - startTime) / duration;
        float output = interpolator.getInterpolation(input);
        // For LINEAR, bitrate 1000, distance 4000 and input 0.25, this gives 1000 + 1000 = 2000. A
        // negative distance lowers the rate over time.
        return bitrate + (long) (output * distance);
    }

    @Override
    public String toString() {
        String desc = getClass().getSimpleName();
        String state = !isStarted() ? "paused"
                : isExpired() ? "expired"
                : (startTime + duration - System.currentTimeMillis()) / 1000.0 + " seconds remaining"
                ;
        desc += " " + state;
        desc += " { interpolator=" + interpolatorType.name();
        desc += ", bitrate=" + formatBitrate(bitrate);
        desc += ", distance=" + formatBitrate(distance);
        desc += "}";
        return desc;
    }

    public enum InterpolatorType {
        LINEAR,
        ACCELERATE,
        DECELERATE,
        ACCELERATE_DECELERATE,
        CYCLE;

        /**
         * cycle is used only by CYCLE; other types ignore it.
         */
        public Interpolator createInterpolator(float cycle) {
            switch (this) {
                case ACCELERATE:
                    return new AccelerateInterpolator();
                case DECELERATE:
                    return new DecelerateInterpolator();
                case ACCELERATE_DECELERATE:
                    return new AccelerateDecelerateInterpolator();
                case CYCLE:
                    return new CycleInterpolator(cycle);
                default:
                    return new LinearInterpolator();
            }
        }
    }
}
