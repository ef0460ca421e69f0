package tv.vlive.feature.playback.source;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;

import tv.vlive.util.gson.GsonUtil;

/**
 * Base source that stores its settings as extras and serializes objects as JSON keyed by canonical
 * class name.
 */
@Keep
public abstract class VSource extends Source {

    public static final Uri URI = Uri.parse("https://video.example");

    private static final String KEY_PREFERRED_BITRATE = "preferredBitrate";
    private static final String KEY_PREFERRED_VIDEO_HEIGHT = "preferredVideoHeight";
    private static final String KEY_CASTABLE = "castable";
    private static final String KEY_LOGGABLE = "loggable";

    public VSource(@NonNull String url) {
        super(url);
    }

    public VSource(@NonNull Uri uri) {
        super(uri);
    }

    public VSource(@NonNull Uri uri, @Nullable Protocol protocol) {
        super(uri, protocol);
    }

    protected VSource(Bundle bundle) {
        super(bundle);
    }

    /**
     * Equality also requires equal extras, so two sources with the same URI but different settings
     * are not equal. Bundle.equals compares by identity, so sources built separately differ even
     * when their contents match.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof Source && getExtras().equals(((Source)obj).getExtras());
    }

    /**
     * When the extra is absent, the source counts as both castable and loggable.
     */
    public boolean isCastable() {
        return getBooleanExtra(KEY_CASTABLE, true);
    }

    public VSource setCastable(boolean value) {
        extra(KEY_CASTABLE, value);
        return this;
    }

    public boolean isLoggable() {
        return getBooleanExtra(KEY_LOGGABLE, true);
    }

    public VSource setLoggable(boolean value) {
        extra(KEY_LOGGABLE, value);
        return this;
    }

    public long getPosition() {
        return getLongExtra("source.position_ms", 0L);
    }

    public VSource setPosition(long value) {
        extra("source.position_ms", value);
        return this;
    }

    public int getPreferredBitrate() {
        return getExtras().getInt(KEY_PREFERRED_BITRATE, 0);
    }

    public VSource setPreferredBitrate(int value) {
        extra(KEY_PREFERRED_BITRATE, value);
        return this;
    }

    public int getPreferredVideoHeight() {
        return getExtras().getInt(KEY_PREFERRED_VIDEO_HEIGHT, 0);
    }

    public VSource setPreferredVideoHeight(int value) {
        extra(KEY_PREFERRED_VIDEO_HEIGHT, value);
        return this;
    }

    public VSource extra(Object obj) {
        return extra(obj.getClass(), obj);
    }

    public <T> T getObjectExtra(Class<T> clazz) {
        String value = getStringExtra(clazz.getCanonicalName(), null);
        return value == null ? null : GsonUtil.fromJson(value, clazz);
    }

    public VSource extra(Class<?> clazz, Object obj) {
        extra(clazz.getCanonicalName(), GsonUtil.toJson(obj));
        return this;
    }
}
