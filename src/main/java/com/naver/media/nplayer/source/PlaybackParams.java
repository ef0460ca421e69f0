package com.naver.media.nplayer.source;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import com.naver.media.nplayer.util.BundleUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Immutable set of buffering, adaptive-bitrate, VR and speed/pitch settings. Unset fields hold
 * sentinels (-1 or 0), and the no-argument getters replace them with the DEFAULT_ constants.
 * Adaptive policy, preferred bitrate, VR type, speed and pitch are returned as stored.
 */
@Keep
public final class PlaybackParams implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VR_INPUT_TYPE_MONO, VR_INPUT_TYPE_STEREO_LEFT_RIGHT, VR_INPUT_TYPE_STEREO_TOP_BOTTOM})
    public @interface VrInputType{}

    public static final int VR_INPUT_TYPE_MONO = 0;
    public static final int VR_INPUT_TYPE_STEREO_LEFT_RIGHT = 1;
    public static final int VR_INPUT_TYPE_STEREO_TOP_BOTTOM = 2;
    public static final int DEFAULT_VR_INPUT_TYPE = VR_INPUT_TYPE_MONO;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ADAPTIVE_POLICY_BANDWIDTH, ADAPTIVE_POLICY_BUFFER_BASED, ADAPTIVE_POLICY_HYBRID})
    public @interface AdaptivePolicy{}

    public static final int ADAPTIVE_POLICY_BANDWIDTH = 1;
    public static final int ADAPTIVE_POLICY_BUFFER_BASED = 2;
    public static final int ADAPTIVE_POLICY_HYBRID = 3;
    public static final int DEFAULT_ADAPTIVE_POLICY = ADAPTIVE_POLICY_BANDWIDTH;

    /**
     * Integer.MAX_VALUE acts as "no cap" when a stored width or height is 0.
     */
    public static final int DEFAULT_MAX_VIDEO_WIDTH = Integer.MAX_VALUE;
    public static final int DEFAULT_MAX_VIDEO_HEIGHT = Integer.MAX_VALUE;
    public static final int DEFAULT_MAX_INITIAL_BITRATE = 1000000;
    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000;
    public static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25000;
    public static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000;
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;

    /**
     * Defaults to 2500 ms. In the same way, line 48 gives 5000 ms after a rebuffer.
     */
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 500 + 2000;
    public static final int DEFAULT_MIN_BUFFER_MS = 15000;
    public static final int DEFAULT_MAX_BUFFER_MS = 30000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 500 + 4500;

    public static final Creator<PlaybackParams> CREATOR = new Creator<PlaybackParams>() {
        @Override
        public PlaybackParams createFromParcel(Parcel in) {
            // The parcel carries a single Bundle, matching writeToParcel. Reading fields in any
            // other shape would misalign the stream.
            return new PlaybackParams(Bundle.CREATOR.createFromParcel(in));
        }

        @Override
        public PlaybackParams[] newArray(int size) {
            return new PlaybackParams[size];
        }
    };


    /**
     * Key prefix is the lowercased canonical class name. Renaming or moving the class changes
     * every key, and bundles written under the old name would then read back as all defaults.
     */
    private static final String EXTRA_PREFIX = PlaybackParams.class.getCanonicalName().toLowerCase();

    private static final String EXTRA_MIN_BUFFER_MS = EXTRA_PREFIX + ".min_buffer_ms";
    private static final String EXTRA_MAX_BUFFER_MS = EXTRA_PREFIX + ".max_buffer_ms";
    private static final String EXTRA_BUFFER_FOR_PLAYBACK_MS = EXTRA_PREFIX + ".buffer_for_playback_ms";
    private static final String EXTRA_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = EXTRA_PREFIX + ".buffer_for_playback_after_rebuffer_ms";
    private static final String EXTRA_MAX_INITIAL_BITRATE = EXTRA_PREFIX + ".max_initial_bitrate";
    private static final String EXTRA_MIN_DURATION_FOR_QUALITY_INCREASE_MS = EXTRA_PREFIX + ".min_duration_for_quality_increase_ms";
    private static final String EXTRA_MAX_DURATION_FOR_QUALITY_DECREASE_MS = EXTRA_PREFIX + ".max_duration_for_quality_decrease_ms";
    private static final String EXTRA_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = EXTRA_PREFIX + ".min_duration_to_retain_after_discard_ms";
    private static final String EXTRA_BANDWIDTH_FRACTION = EXTRA_PREFIX + ".bandwidth_fraction";
    private static final String EXTRA_MAX_VIDEO_WIDTH = EXTRA_PREFIX + ".max_video_width";
    private static final String EXTRA_MAX_VIDEO_HEIGHT = EXTRA_PREFIX + ".max_video_height";
    private static final String EXTRA_ADAPTIVE_POLICY = EXTRA_PREFIX + ".adaptive_policy";
    private static final String EXTRA_PREFERRED_BITRATE = EXTRA_PREFIX + ".preferred_bitrate";

    private static final String EXTRA_VR_INPUT_TYPE = EXTRA_PREFIX + ".vr_input_type";

    private static final String EXTRA_PLAYBACK_SPEED = EXTRA_PREFIX + ".playback_speed";
    private static final String EXTRA_AUDIO_PITCH = EXTRA_PREFIX + ".audio_pitch";

    private final long minBufferMs;
    private final long maxBufferMs;
    private final long bufferForPlaybackMs;
    private final long bufferForPlaybackAfterRebufferMs;
    private final int maxVideoWidth;
    private final int maxVideoHeight;
    private final int adaptivePolicy;
    private final int initialBitrate;
    private final long minDurationForQualityIncreaseMs;
    private final long maxDurationForQualityDecreaseMs;
    private final long minDurationToRetainAfterDiscardMs;
    private final float bandwidthFraction;
    private final int preferredBitrate;
    private final int vrInputType;
    private final float playbackSpeed;
    private final float audioPitch;

    public PlaybackParams(long minBufferMs,
                                 long maxBufferMs,
                                 long bufferForPlaybackMs,
                                 long bufferForPlaybackAfterRebufferMs,
                                 int maxVideoWidth,
                                 int maxVideoHeight,
                                 int adaptivePolicy,
                                 int initialBitrate,
                                 long minDurationForQualityIncreaseMs,
                                 long maxDurationForQualityDecreaseMs,
                                 long minDurationToRetainAfterDiscardMs,
                                 float bandwidthFraction,
                                 int preferredBitrate,
                                 @VrInputType int vrInputType,
                                 float playbackSpeed,
                                 float audioPitch) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
        this.adaptivePolicy = adaptivePolicy;
        this.initialBitrate = initialBitrate;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
        this.bandwidthFraction = bandwidthFraction;
        this.preferredBitrate = preferredBitrate;
        this.vrInputType = vrInputType;
        this.playbackSpeed = playbackSpeed;
        this.audioPitch = audioPitch;
    }

    /**
     * Returned as stored, with no default substitution. The Bundle constructor and the Builder
     * both start at 1.
     */
    public int getAdaptivePolicy() {
        return adaptivePolicy;
    }

    public float getAudioPitch() {
        return audioPitch;
    }

    public float getBandwidthFraction() {
        return getBandwidthFraction(DEFAULT_BANDWIDTH_FRACTION);
    }

    public long getBufferForPlaybackAfterRebufferMs() {
        return getBufferForPlaybackAfterRebufferMs(DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
    }

    public long getBufferForPlaybackMs() {
        return getBufferForPlaybackMs(DEFAULT_BUFFER_FOR_PLAYBACK_MS);
    }

    public int getInitialBitrate() {
        return getInitialBitrate(DEFAULT_MAX_INITIAL_BITRATE);
    }

    public long getMaxBufferMs() {
        return getMaxBufferMs(DEFAULT_MAX_BUFFER_MS);
    }

    public long getMaxDurationForQualityDecreaseMs() {
        return getMaxDurationForQualityDecreaseMs(DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS);
    }

    public int getMaxVideoHeight() {
        return getMaxVideoHeight(DEFAULT_MAX_VIDEO_HEIGHT);
    }

    public int getMaxVideoWidth() {
        return getMaxVideoWidth(DEFAULT_MAX_VIDEO_WIDTH);
    }

    public long getMinBufferMs() {
        return getMinBufferMs(DEFAULT_MIN_BUFFER_MS);
    }

    public long getMinDurationForQualityIncreaseMs() {
        return getMinDurationForQualityIncreaseMs(DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS);
    }

    public long getMinDurationToRetainAfterDiscardMs() {
        return getMinDurationToRetainAfterDiscardMs(DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS);
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    /**
     * 0 is the unset value, but no default is substituted.
     */
    public int getPreferredBitrate() {
        return preferredBitrate;
    }

    public int getVrInputType() {
        return vrInputType;
    }

    @Override
    public String toString() {
        return "PlaybackParams: minBufferMs=" + minBufferMs + ", maxBufferMs=" + maxBufferMs +
                ", bufferForPlaybackMs=" + bufferForPlaybackMs + ", bufferForPlaybackAfterRebufferMs=" + bufferForPlaybackAfterRebufferMs +
                ", maxVideoWidth=" + maxVideoWidth + ", maxVideoHeight=" + maxVideoHeight + ", adaptivePolicy=" + adaptivePolicy +
                ", initialBitrate=" + initialBitrate + ", minDurationForQualityIncreaseMs=" + minDurationForQualityIncreaseMs +
                ", maxDurationForQualityDecreaseMs=" + maxDurationForQualityDecreaseMs + ", minDurationToRetainAfterDiscardMs=" + minDurationToRetainAfterDiscardMs +
                ", bandwidthFraction=" + bandwidthFraction + ", preferredBitrate=" + preferredBitrate + ", vrInputType=" + vrInputType +
                ", playbackSpeed=" + playbackSpeed + ", audioPitch=" + audioPitch;
    }

    /**
     * Writes raw values, sentinels included, so the reader sees unset fields as unset. Keys
     * already present in the bundle are overwritten.
     */
    public void writeToBundle(Bundle bundle) {
        bundle.putLong(EXTRA_MIN_BUFFER_MS, minBufferMs);
        bundle.putLong(EXTRA_MAX_BUFFER_MS, maxBufferMs);
        bundle.putLong(EXTRA_BUFFER_FOR_PLAYBACK_MS, bufferForPlaybackMs);
        bundle.putLong(EXTRA_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, bufferForPlaybackAfterRebufferMs);
        bundle.putInt(EXTRA_MAX_VIDEO_WIDTH, maxVideoWidth);
        bundle.putInt(EXTRA_MAX_VIDEO_HEIGHT, maxVideoHeight);
        bundle.putInt(EXTRA_ADAPTIVE_POLICY, adaptivePolicy);
        bundle.putInt(EXTRA_VR_INPUT_TYPE, vrInputType);
        bundle.putInt(EXTRA_MAX_INITIAL_BITRATE, initialBitrate);
        bundle.putLong(EXTRA_MIN_DURATION_FOR_QUALITY_INCREASE_MS, minDurationForQualityIncreaseMs);
        bundle.putLong(EXTRA_MAX_DURATION_FOR_QUALITY_DECREASE_MS, maxDurationForQualityDecreaseMs);
        bundle.putLong(EXTRA_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, minDurationToRetainAfterDiscardMs);
        bundle.putFloat(EXTRA_BANDWIDTH_FRACTION, bandwidthFraction);
        bundle.putInt(EXTRA_PREFERRED_BITRATE, preferredBitrate);

        bundle.putFloat(EXTRA_PLAYBACK_SPEED, playbackSpeed);
        bundle.putFloat(EXTRA_AUDIO_PITCH, audioPitch);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Everything goes through a Bundle, so the Parcel layout is just the key set. Adding a
        // field only needs a key, a put here and a get in the Bundle constructor, with no ordering
        // rules.
        Bundle bundle = new Bundle();
        writeToBundle(bundle);
        bundle.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getBandwidthFraction(float defValue) {
        // A fraction of 0 means unset. An explicit 0 therefore can't be stored and always comes
        // back as defValue.
        return bandwidthFraction != 0 ? bandwidthFraction : defValue;
    }

    public long getBufferForPlaybackAfterRebufferMs(long defValue) {
        // -1 marks an unset duration. Only -1 is replaced, so other negative values pass through
        // unchanged, while 0 is kept as a real value.
        return bufferForPlaybackAfterRebufferMs != -1 ? bufferForPlaybackAfterRebufferMs : defValue;
    }

    public long getBufferForPlaybackMs(long defValue) {
        return bufferForPlaybackMs != -1 ? bufferForPlaybackMs : defValue;
    }

    public int getInitialBitrate(int defValue) {
        // 0 means unset, so the no-argument getter turns it into DEFAULT_MAX_INITIAL_BITRATE
        // (1000000).
        return initialBitrate != 0 ? initialBitrate : defValue;
    }

    public long getMaxBufferMs(long defValue) {
        return maxBufferMs != -1 ? maxBufferMs : defValue;
    }

    public long getMaxDurationForQualityDecreaseMs(long defValue) {
        return maxDurationForQualityDecreaseMs != -1 ? maxDurationForQualityDecreaseMs : defValue;
    }

    public int getMaxVideoHeight(int defValue) {
        // 0 means no limit was given, so the no-argument getter returns Integer.MAX_VALUE.
        // setFitViewport relies on this by writing 0.
        return maxVideoHeight != 0 ? maxVideoHeight : defValue;
    }

    public int getMaxVideoWidth(int defValue) {
        return maxVideoWidth != 0 ? maxVideoWidth : defValue;
    }

    public long getMinBufferMs(long defValue) {
        return minBufferMs != -1 ? minBufferMs : defValue;
    }

    public long getMinDurationForQualityIncreaseMs(long defValue) {
        return minDurationForQualityIncreaseMs != -1 ? minDurationForQualityIncreaseMs : defValue;
    }

    public long getMinDurationToRetainAfterDiscardMs(long defValue) {
        return minDurationToRetainAfterDiscardMs != -1 ? minDurationToRetainAfterDiscardMs : defValue;
    }

    /**
     * The verbose form lists only fields that differ from their unset sentinel. Speed and pitch
     * are never listed here, although the plain toString includes them.
     */
    public String toString(boolean verbose) {
        if (!verbose) {
            return toString();
        }
        String info = "PlaybackParams";
        if (minBufferMs != -1) info += ", minBufferMs=" + minBufferMs;
        if (maxBufferMs != -1) info += ", maxBufferMs=" + maxBufferMs;
        if (bufferForPlaybackMs != -1) info += ", bufferForPlaybackMs=" + bufferForPlaybackMs;
        if (bufferForPlaybackAfterRebufferMs != -1) info += ", bufferForPlaybackAfterRebufferMs=" + bufferForPlaybackAfterRebufferMs;
        if (maxVideoWidth != 0) info += ", maxVideoWidth=" + maxVideoWidth;
        if (maxVideoHeight != 0) info += ", maxVideoHeight=" + maxVideoHeight;
        // 1 is the Bundle and Builder default for adaptive policy (ADAPTIVE_POLICY_BANDWIDTH), so
        // only non-default policies are printed.
        if (adaptivePolicy != 1) info += ", adaptivePolicy=" + adaptivePolicy;
        if (vrInputType != 0) info += ", vrInputType=" + vrInputType;
        if (initialBitrate != 0) info += ", initialBitrate=" + initialBitrate;
        if (minDurationForQualityIncreaseMs != -1) info += ", minDurationForQualityIncreaseMs=" + minDurationForQualityIncreaseMs;
        if (maxDurationForQualityDecreaseMs != -1) info += ", maxDurationForQualityDecreaseMs=" + maxDurationForQualityDecreaseMs;
        if (minDurationToRetainAfterDiscardMs != -1) info += ", minDurationToRetainAfterDiscardMs=" + minDurationToRetainAfterDiscardMs;
        if (bandwidthFraction != 0) info += ", bandwidthFraction=" + bandwidthFraction;
        if (preferredBitrate != 0) info += ", preferredBitrate=" + preferredBitrate;
        return info;
    }

    /**
     * Copy constructor. It copies raw fields, sentinels included, so the copy resolves defaults
     * exactly as the source would.
     */
    public PlaybackParams(PlaybackParams playbackParams) {
        this(
            playbackParams.minBufferMs, playbackParams.maxBufferMs, playbackParams.bufferForPlaybackMs,
            playbackParams.bufferForPlaybackAfterRebufferMs,
            playbackParams.maxVideoWidth, playbackParams.maxVideoHeight,
            playbackParams.adaptivePolicy, playbackParams.initialBitrate,
            playbackParams.minDurationForQualityIncreaseMs, playbackParams.maxDurationForQualityDecreaseMs,
            playbackParams.minDurationToRetainAfterDiscardMs, playbackParams.bandwidthFraction,
            playbackParams.preferredBitrate, playbackParams.vrInputType,
            playbackParams.playbackSpeed,playbackParams.audioPitch);
    }


    /**
     * Rebuilds from a bundle written by writeToBundle. Missing keys take the sentinel values the
     * getters treat as unset: -1 for the ms fields, 0 for width, height, bitrates and bandwidth
     * fraction, 1 for adaptive policy and for speed and pitch. Keep these in step with the Builder
     * defaults, or a round trip through a Parcel will change what the getters return.
     */
    public PlaybackParams(Bundle bundle) {
        this.minBufferMs = BundleUtils.getLongOrDefault(bundle, -1L, EXTRA_MIN_BUFFER_MS);
        this.maxBufferMs = BundleUtils.getLongOrDefault(bundle, -1L, EXTRA_MAX_BUFFER_MS);
        this.bufferForPlaybackMs = BundleUtils.getLongOrDefault(bundle, -1L, EXTRA_BUFFER_FOR_PLAYBACK_MS);
        this.bufferForPlaybackAfterRebufferMs = BundleUtils.getLongOrDefault(bundle, -1L, EXTRA_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
        this.maxVideoWidth = BundleUtils.getIntOrDefault(bundle, 0, EXTRA_MAX_VIDEO_WIDTH);
        this.maxVideoHeight = BundleUtils.getIntOrDefault(bundle, 0, EXTRA_MAX_VIDEO_HEIGHT);
        this.adaptivePolicy = BundleUtils.getIntOrDefault(bundle, 1, EXTRA_ADAPTIVE_POLICY);
        this.vrInputType = BundleUtils.getIntOrDefault(bundle, 0, EXTRA_VR_INPUT_TYPE);
        // Unlike the lines above it, these reads use Bundle's own defaults. The sentinel results
        // still match: 0 for bitrates and fraction, -1 for durations, and 1 for speed and pitch.
        this.initialBitrate = bundle.getInt(EXTRA_MAX_INITIAL_BITRATE, 0);
        this.minDurationForQualityIncreaseMs = bundle.getLong(EXTRA_MIN_DURATION_FOR_QUALITY_INCREASE_MS, -1);
        this.maxDurationForQualityDecreaseMs = bundle.getLong(EXTRA_MAX_DURATION_FOR_QUALITY_DECREASE_MS, -1);
        this.minDurationToRetainAfterDiscardMs = bundle.getLong(EXTRA_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, -1);
        this.bandwidthFraction = bundle.getFloat(EXTRA_BANDWIDTH_FRACTION, 0);
        this.preferredBitrate = bundle.getInt(EXTRA_PREFERRED_BITRATE, 0);
        this.playbackSpeed = bundle.getFloat(EXTRA_PLAYBACK_SPEED, 1);
        this.audioPitch = bundle.getFloat(EXTRA_AUDIO_PITCH, 1);
    }

    /**
     * Starts with every field at its unset sentinel, so build() with no setters yields params
     * whose getters all return the DEFAULT_ values. Setters do not validate, and passing a
     * sentinel value is the same as leaving the field unset.
     */
    @Keep
    public static class Builder {
        private long minBufferMs = -1;
        private long maxBufferMs = -1;
        private long bufferForPlaybackMs = -1;
        private long bufferForPlaybackAfterRebufferMs = -1;
        private int maxVideoWidth = 0;
        private int maxVideoHeight = 0;
        private int adaptivePolicy = ADAPTIVE_POLICY_BANDWIDTH;
        private int initialBitrate = 0;
        private long minDurationForQualityIncreaseMs = -1;
        private long maxDurationForQualityDecreaseMs = -1;
        private long minDurationToRetainAfterDiscardMs = -1;
        private float bandwidthFraction = 0f;
        private int preferredBitrate = 0;
        private @VrInputType int vrInputType = 0;
        private float playbackSpeed = 1;
        private float audioPitch = 1;


        public PlaybackParams build() {
            return new PlaybackParams(this.minBufferMs, this.maxBufferMs,
                    this.bufferForPlaybackMs, this.bufferForPlaybackAfterRebufferMs,
                    this.maxVideoWidth, this.maxVideoHeight,
                    this.adaptivePolicy, this.initialBitrate,
                    this.minDurationForQualityIncreaseMs, this.maxDurationForQualityDecreaseMs,
                    this.minDurationToRetainAfterDiscardMs, this.bandwidthFraction,
                    this.preferredBitrate, this.vrInputType, this.playbackSpeed, this.audioPitch);
        }

        public Builder setAdaptivePolicy(int value) {
            adaptivePolicy = value;
            return this;
        }

        public Builder setAudioPitch(float value) {
            audioPitch = value;
            return this;
        }

        public Builder setBandwidthFraction(float value) {
            bandwidthFraction = value;
            return this;
        }

        public Builder setBufferForPlaybackAfterRebufferMs(long value) {
            bufferForPlaybackAfterRebufferMs = value;
            return this;
        }

        public Builder setBufferForPlaybackMs(long value) {
            bufferForPlaybackMs = value;
            return this;
        }

        /**
         * Clears any size cap by writing the 0 sentinel. getMaxVideoWidth() and
         * getMaxVideoHeight() then return Integer.MAX_VALUE.
         */
        public Builder setFitViewport() {
            return setMaxVideoWidth(0).setMaxVideoHeight(0);
        }

        public Builder setInitialBitrate(int value) {
            initialBitrate = value;
            return this;
        }

        public Builder setMaxBufferMs(long value) {
            maxBufferMs = value;
            return this;
        }

        public Builder setMaxDurationForQualityDecreaseMs(long value) {
            maxDurationForQualityDecreaseMs = value;
            return this;
        }

        public Builder setMaxVideoHeight(int value) {
            maxVideoHeight = value;
            return this;
        }

        public Builder setMaxVideoWidth(int value) {
            maxVideoWidth = value;
            return this;
        }

        public Builder setMinBufferMs(long value) {
            minBufferMs = value;
            return this;
        }

        public Builder setMinDurationForQualityIncreaseMs(long value) {
            minDurationForQualityIncreaseMs = value;
            return this;
        }

        public Builder setMinDurationToRetainAfterDiscardMs(long value) {
            minDurationToRetainAfterDiscardMs = value;
            return this;
        }

        public Builder setPlaybackSpeed(float value) {
            playbackSpeed = value;
            return this;
        }

        public Builder setPreferredBitrate(int value) {
            preferredBitrate = value;
            return this;
        }

        public Builder setVrInputType(@VrInputType int value) {
            vrInputType = value;
            return this;
        }
    }
}
