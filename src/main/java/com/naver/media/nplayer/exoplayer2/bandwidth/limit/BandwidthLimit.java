package com.naver.media.nplayer.exoplayer2.bandwidth.limit;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import android.os.Handler;
import com.naver.media.nplayer.util.BundleUtils;

import java.lang.reflect.Constructor;

public abstract class BandwidthLimit implements Parcelable, BandwidthMeter {

    /**
     * Parcels carry the Bundle form, so unparcelling goes through fromBundle and rebuilds the
     * subclass named in it.
     */
    public static final Creator<BandwidthLimit> CREATOR = new Creator<BandwidthLimit>() {
        @Override
        public BandwidthLimit createFromParcel(Parcel in) {
            return BandwidthLimit.fromBundle(Bundle.CREATOR.createFromParcel(in));
        }

        @Override
        public BandwidthLimit[] newArray(int size) {
            return new BandwidthLimit[size];
        }
    };

    private boolean started;

    protected void onStart() {
    }

    protected void onStop() {
    }

    /**
     * Idempotent: onStart runs only on the stopped-to-started transition, so repeated calls never
     * restart subclass timers.
     */
    public final void start() {
        if (started) {
            return;
        }
        started = true;
        onStart();
    }

    /**
     * Idempotent counterpart of start; onStop runs only when the limit was started.
     */
    public final void stop() {
        if (!started) {
            return;
        }
        started = false;
        onStop();
    }

    protected long computeBitrate() {
        return -1L;
    }

    /**
     * -1 means "no estimate" for every caller; a stopped limit never reports a bitrate even if
     * computeBitrate would.
     */
    @Override
    public final long getBitrateEstimate() {
        if (!started) {
            return -1L;
        }
        return computeBitrate();
    }

    /**
     * A limit observes no transfers and reports no bandwidth samples, so it has no transfer
     * listener and keeps no event listeners.
     */
    @Nullable
    @Override
    public TransferListener getTransferListener() {
        return null;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
    }

    protected final boolean isStarted() {
        return started;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        writeToBundle(bundle);
        return bundle;
    }

    /**
     * Overrides must call super so the "class" key is always written; fromBundle needs it to pick
     * the subclass.
     */
    @CallSuper
    void writeToBundle(@NonNull Bundle bundle) {
        bundle.putString("class", getClass().getName());
    }

    protected BandwidthLimit() {
    }

    /**
     * Rebuilds the concrete class named under "class" via its (Bundle) constructor, falling back
     * to the direct superclass constructor. Returns null on any failure, including an unknown
     * class name.
     */
    @Nullable
    public static BandwidthLimit fromBundle(@NonNull Bundle bundle) {
        String className = BundleUtils.getStringOrDefault(bundle, "class", BandwidthLimit.class.getName());
        try {
            Class<?> clazz = Class.forName(className);
            Constructor<?> constructor;
            try {
                constructor = clazz.getDeclaredConstructor(Bundle.class);
            } catch (NoSuchMethodException e) {
                constructor = clazz.getSuperclass().getDeclaredConstructor(Bundle.class);
            }
            // The result starts in the stopped state, since started is not part of the Bundle.
            return (BandwidthLimit) constructor.newInstance(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        toBundle().writeToParcel(dest, flags);
    }

    @Override
    public String toString() {
        String simpleName = getClass().getSimpleName();
        return simpleName + " { bitrate=" + formatBitrate(getBitrateEstimate()) + " }";
    }

    public static String formatBitrate(long bitrate) {
        // -1 is the "no estimate" sentinel, not a rate; 2048 prints as "2.0 kbps".
        if (bitrate == -1L) {
            return "no estimate";
        }
        return bitrate / 1024.0 + " kbps";
    }
}
