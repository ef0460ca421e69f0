package com.naver.vapp.base.playback.source;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.shared.api.moshi.MoshiUtil;

/**
 * Base source whose identity is a URI under URI plus extras; castable and loggable default to true
 * when unset.
 */
@Keep
public abstract class VSource extends Source {
    public static final Uri URI = Uri.parse("https://video.example");

    private static final String KEY_LOGGABLE = "loggable";
    private static final String KEY_CASTABLE = "castable";
    private static final String KEY_PREFERRED_VIDEO_HEIGHT = "preferredVideoHeight";
    /**
     * These keys are shared by name with PlaybackSource's castable and loggable, so both classes
     * read the same values.
     */
    private static final String KEY_PREFERRED_BITRATE = "preferredBitrate";

    public VSource(@NonNull String sourceString) {
        super(sourceString);
    }

    public VSource(@NonNull Uri sourceUri) {
        super(sourceUri);
    }

    public VSource(@NonNull Uri sourceUri, @Nullable Protocol protocol) {
        super(sourceUri, protocol);
    }

    public VSource(Bundle in) {
        super(in);
    }

    @Override
    public boolean equals(Object o) {
        // Two sources are equal only if their extras also match, so changing any extra after use
        // as a key changes equality without changing the inherited hash.
        return super.equals(o) && o instanceof Source && getExtras().equals(((Source)o).getExtras());
    }

    /**
     * Stored under the runtime class name, so reading back needs that exact class, not an
     * interface it implements.
     */
    public VSource extra(Object o) {
        return extra(o.getClass(), o);
    }

    public VSource extra(Class<?> cls, Object o) {
        String json = MoshiUtil.toJson(o);
        extra(cls.getCanonicalName(), json);
        return this;
    }

    public <T> T getObjectExtra(Class<T> cls) {
        String json = getStringExtra(cls.getCanonicalName(), null);
        if (json == null) {
            return null;
        }
        return MoshiUtil.fromJson(json, cls);
    }

    public long getPosition() {
        return getLongExtra("source.position_ms", 0);
    }

    /**
     * Reads the Bundle directly, so 0 means unset; the setter names say max while the keys say
     * preferred.
     */
    public int getPreferredVideoHeight() {
        return getExtras().getInt(KEY_PREFERRED_VIDEO_HEIGHT, 0);
    }

    public int getPreferredBitrate() {
        return getExtras().getInt(KEY_PREFERRED_BITRATE, 0);
    }

    public boolean isCastable() {
        return getBooleanExtra(KEY_CASTABLE, true);
    }

    public boolean isLoggable() {
        return getBooleanExtra(KEY_LOGGABLE, true);
    }

    public VSource setCastable(boolean castable) {
        extra(KEY_CASTABLE, castable);
        return this;
    }

    public VSource setLoggable(boolean loggable) {
        extra(KEY_LOGGABLE, loggable);
        return this;
    }

    public VSource setPreferredVideoHeight(int maxVideoHeight) {
        extra(KEY_PREFERRED_VIDEO_HEIGHT, maxVideoHeight);
        return this;
    }

    public VSource setPreferredBitrate(int maxPreferredBitrate) {
        extra(KEY_PREFERRED_BITRATE, maxPreferredBitrate);
        return this;
    }

    public VSource setPosition(long position) {
        extra("source.position_ms", position);
        return this;
    }
}
