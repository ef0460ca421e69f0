package com.naver.media.nplayer.source;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.naver.media.nplayer.TrackInfo;

/**
 * A source backed by one TrackInfo; the duration lives in the track's extras rather than in a
 * field.
 */
@Keep
public class SingleTrackSource extends Source {
    public static final String KEY_TRACK = "track";
    public static final String KEY_DURATION = "duration";

    private TrackInfo mTrackInfo;

    public SingleTrackSource(TrackInfo trackInfo) {
        // Fails with a NullPointerException when trackInfo is null, so mTrackInfo is only null
        // after restoring from a bundle without a track.
        super(trackInfo.getUrl());
        mTrackInfo = trackInfo;
    }

    public TrackInfo getTrackInfo() {
        return mTrackInfo;
    }

    public long getDuration() {
        return mTrackInfo == null ? 0 : mTrackInfo.getExtra().getLong(KEY_DURATION, 0);
    }

    /**
     * Unlike getDuration this does not guard against a null track.
     */
    public SingleTrackSource setDuration(long duration) {
        mTrackInfo.getExtra().putLong(KEY_DURATION, duration);
        return this;
    }

    // region Parcelable
    private static final String EXTRA_PREFIX = SingleTrackSource.class.getCanonicalName() + ".";

    @Override
    public void writeToBundle(Bundle bundle) {
        super.writeToBundle(bundle);

        if (mTrackInfo != null) {
            bundle.putBundle(KEY_TRACK, mTrackInfo.toBundle());
        }
    }

    /**
     * Restores the base fields first; the track is optional and stays null when the bundle lacks
     * KEY_TRACK.
     */
    public SingleTrackSource(Bundle bundle) {
        super(bundle);

        bundle = bundle.getBundle(KEY_TRACK);
        if (bundle != null) {
            mTrackInfo = TrackInfo.fromBundle(bundle);
        }
    }
    // endregion
}
