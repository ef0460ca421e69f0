package tv.vlive.ui.v2Playback

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import androidx.annotation.Keep
import com.naver.media.nplayer.util.BundleUtils

@Keep
class PlaybackParams(private val minBufferMs: Long,
                     private val maxBufferMs: Long,
                     private val bufferForPlaybackMs: Long,
                     private val bufferForPlaybackAfterRebufferMs: Long,
                     private val maxVideoWidth: Int,
                     private val maxVideoHeight: Int,
                     @property:AdaptivePolicy val adaptivePolicy: Int,
                     private val initialBitrate: Int,
                     private val minDurationForQualityIncreaseMs: Long,
                     private val maxDurationForQualityDecreaseMs: Long,
                     private val minDurationToRetainAfterDiscardMs: Long,
                     private val bandwidthFraction: Float,
                     val preferredBitrate: Int,
                     @property:VrInputType val vrInputType: Int,
                     val playbackSpeed: Float,
                     val audioPitch: Float) : Parcelable {

    // An unset value (-1 for durations, 0 otherwise) falls back to the given default.
    @JvmOverloads
    fun getBandwidthFraction(defaultValue: Float = Companion.DEFAULT_BANDWIDTH_FRACTION): Float {
        // 0.0f marks "unset", so a fraction of exactly zero can never be stored. It always comes
        // back as the default, for example 0.75 with no argument.
        return if (this.bandwidthFraction != 0.0f) this.bandwidthFraction else defaultValue
    }

    @JvmOverloads
    fun getBufferForPlaybackAfterRebufferMs(defaultValue: Long = Companion.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS.toLong()): Long {
        // -1 marks "unset" for every duration. Any other value, including 0 or another negative
        // number, is returned unchanged.
        return if (this.bufferForPlaybackAfterRebufferMs != -1L) this.bufferForPlaybackAfterRebufferMs else defaultValue
    }

    @JvmOverloads
    fun getBufferForPlaybackMs(defaultValue: Long = Companion.DEFAULT_BUFFER_FOR_PLAYBACK_MS.toLong()): Long {
        return if (this.bufferForPlaybackMs != -1L) this.bufferForPlaybackMs else defaultValue
    }

    @JvmOverloads
    fun getInitialBitrate(defaultValue: Int = Companion.DEFAULT_MAX_INITIAL_BITRATE): Int {
        // 0 marks "unset". With no argument an unset initial bitrate reads as 1000000.
        return if (this.initialBitrate != 0) this.initialBitrate else defaultValue
    }

    @JvmOverloads
    fun getMaxBufferMs(defaultValue: Long = Companion.DEFAULT_MAX_BUFFER_MS.toLong()): Long {
        return if (this.maxBufferMs != -1L) this.maxBufferMs else defaultValue
    }

    @JvmOverloads
    fun getMaxDurationForQualityDecreaseMs(defaultValue: Long = Companion.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS.toLong()): Long {
        return if (this.maxDurationForQualityDecreaseMs != -1L) this.maxDurationForQualityDecreaseMs else defaultValue
    }

    @JvmOverloads
    fun getMaxVideoHeight(defaultValue: Int = Companion.DEFAULT_MAX_VIDEO_HEIGHT): Int {
        // 0 marks "unset". The default of Int.MAX_VALUE means no height limit.
        return if (this.maxVideoHeight != 0) this.maxVideoHeight else defaultValue
    }

    @JvmOverloads
    fun getMaxVideoWidth(defaultValue: Int = Companion.DEFAULT_MAX_VIDEO_WIDTH): Int {
        // 0 marks "unset". The default of Int.MAX_VALUE means no width limit.
        return if (this.maxVideoWidth != 0) this.maxVideoWidth else defaultValue
    }

    @JvmOverloads
    fun getMinBufferMs(defaultValue: Long = Companion.DEFAULT_MIN_BUFFER_MS.toLong()): Long {
        return if (this.minBufferMs != -1L) this.minBufferMs else defaultValue
    }

    @JvmOverloads
    fun getMinDurationForQualityIncreaseMs(defaultValue: Long = Companion.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS.toLong()): Long {
        return if (this.minDurationForQualityIncreaseMs != -1L) this.minDurationForQualityIncreaseMs else defaultValue
    }

    @JvmOverloads
    fun getMinDurationToRetainAfterDiscardMs(defaultValue: Long = Companion.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS.toLong()): Long {
        return if (this.minDurationToRetainAfterDiscardMs != -1L) this.minDurationToRetainAfterDiscardMs else defaultValue
    }

    /**
     * Prints the stored raw values, sentinels included, not the values the getters would return.
     */
    override fun toString(): String {
        return "PlaybackParams: minBufferMs=" + minBufferMs +
                ", maxBufferMs=" + maxBufferMs +
                ", bufferForPlaybackMs=" + bufferForPlaybackMs +
                ", bufferForPlaybackAfterRebufferMs=" + bufferForPlaybackAfterRebufferMs +
                ", maxVideoWidth=" + maxVideoWidth +
                ", maxVideoHeight=" + maxVideoHeight +
                ", adaptivePolicy=" + adaptivePolicy +
                ", initialBitrate=" + initialBitrate +
                ", minDurationForQualityIncreaseMs=" + minDurationForQualityIncreaseMs +
                ", maxDurationForQualityDecreaseMs=" + maxDurationForQualityDecreaseMs +
                ", minDurationToRetainAfterDiscardMs=" + minDurationToRetainAfterDiscardMs +
                ", bandwidthFraction=" + bandwidthFraction +
                ", preferredBitrate=" + preferredBitrate +
                ", vrInputType=" + vrInputType +
                ", playbackSpeed=" + playbackSpeed +
                ", audioPitch=" + audioPitch
    }

    /**
     * Source retention only. Lint checks arguments against the listed constants, but nothing at
     * runtime rejects other ints.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(ADAPTIVE_POLICY_BANDWIDTH, ADAPTIVE_POLICY_BUFFER_BASED, ADAPTIVE_POLICY_HYBRID)
    annotation class AdaptivePolicy

    /**
     * Every field starts at its unset sentinel, so build() with no setters gives params whose
     * getters all return their defaults. Setters store values as given and do not range-check
     * them. Passing a sentinel (-1 for a duration, 0 for a size or bitrate) clears that field.
     */
    @Keep
    class Builder() {
        private var minBufferMs = -1L
        private var maxBufferMs = -1L
        private var bufferForPlaybackMs = -1L
        private var bufferForPlaybackAfterRebufferMs = -1L
        private var maxVideoWidth = 0
        private var maxVideoHeight = 0
        @AdaptivePolicy
        private var adaptivePolicy = Companion.defaultAdaptivePolicy
        private var initialBitrate = 0
        private var minDurationForQualityIncreaseMs = -1L
        private var maxDurationForQualityDecreaseMs = -1L
        private var minDurationToRetainAfterDiscardMs = -1L
        private var bandwidthFraction = 0.0f
        /**
         * preferredBitrate has no default getter. Its 0 is stored and read back as 0.
         */
        private var preferredBitrate = 0
        @VrInputType
        private var vrInputType = Companion.defaultVrInputType
        /**
         * Speed and pitch start at 1, meaning normal rate. They have no sentinel and are returned
         * as stored.
         */
        private var playbackSpeed = 1f
        private var audioPitch = 1f

        fun build(): PlaybackParams {
            return PlaybackParams(minBufferMs,
                    maxBufferMs,
                    bufferForPlaybackMs,
                    bufferForPlaybackAfterRebufferMs,
                    maxVideoWidth,
                    maxVideoHeight,
                    adaptivePolicy,
                    initialBitrate,
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    bandwidthFraction,
                    preferredBitrate,
                    vrInputType,
                    playbackSpeed,
                    audioPitch)
        }

        fun setAdaptivePolicy(@AdaptivePolicy adaptivePolicy: Int): Builder {
            this.adaptivePolicy = adaptivePolicy
            return this
        }

        fun setAudioPitch(pitch: Float): Builder {
            this.audioPitch = pitch
            return this
        }

        fun setBandwidthFraction(bandwidthFraction: Float): Builder {
            this.bandwidthFraction = bandwidthFraction
            return this
        }

        fun setBufferForPlaybackAfterRebufferMs(bufferForPlaybackAfterRebufferMs: Long): Builder {
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs
            return this
        }

        fun setBufferForPlaybackMs(bufferForPlaybackMs: Long): Builder {
            this.bufferForPlaybackMs = bufferForPlaybackMs
            return this
        }

        /**
         * Resets both dimensions to the unset value 0. The getters then report Int.MAX_VALUE
         * unless the caller passes another default.
         */
        fun setFitViewport(): Builder {
            return setMaxVideoWidth(0).setMaxVideoHeight(0)
        }

        fun setInitialBitrate(initialBitrate: Int): Builder {
            this.initialBitrate = initialBitrate
            return this
        }

        fun setMaxBufferMs(maxBufferMs: Long): Builder {
            this.maxBufferMs = maxBufferMs
            return this
        }

        fun setMaxDurationForQualityDecreaseMs(maxDurationForQualityDecreaseMs: Long): Builder {
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs
            return this
        }

        fun setMaxVideoHeight(maxVideoHeight: Int): Builder {
            this.maxVideoHeight = maxVideoHeight
            return this
        }

        fun setMaxVideoWidth(maxVideoWidth: Int): Builder {
            this.maxVideoWidth = maxVideoWidth
            return this
        }

        fun setMinBufferMs(minBufferMs: Long): Builder {
            this.minBufferMs = minBufferMs
            return this
        }

        fun setMinDurationForQualityIncreaseMs(minDurationForQualityIncreaseMs: Long): Builder {
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs
            return this
        }

        fun setMinDurationToRetainAfterDiscardMs(minDurationToRetainAfterDiscardMs: Long): Builder {
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs
            return this
        }

        fun setPlaybackSpeed(speed: Float): Builder {
            this.playbackSpeed = speed
            return this
        }

        fun setPreferredBitrate(preferredBitrate: Int): Builder {
            this.preferredBitrate = preferredBitrate
            return this
        }

        fun setVrInputType(@VrInputType vrInputType: Int): Builder {
            this.vrInputType = vrInputType
            return this
        }
    }

    /**
     * Source retention only, as with AdaptivePolicy. Any int is accepted at runtime.
     */
    @IntDef(VR_INPUT_TYPE_MONO, VR_INPUT_TYPE_STEREO_LEFT_RIGHT, VR_INPUT_TYPE_STEREO_TOP_BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class VrInputType

    companion object {
        /**
         * The policy values start at 1, so none of them collides with 0.
         */
        const val ADAPTIVE_POLICY_BANDWIDTH = 0x00000001
        const val ADAPTIVE_POLICY_BUFFER_BASED = 0x00000002
        const val ADAPTIVE_POLICY_HYBRID = 0x00000003

        /**
         * MONO is 0, which is also the bundle fallback through DEFAULT_VR_INPUT_TYPE.
         */
        const val VR_INPUT_TYPE_MONO = 0x00000000
        const val VR_INPUT_TYPE_STEREO_LEFT_RIGHT = 0x00000001
        const val VR_INPUT_TYPE_STEREO_TOP_BOTTOM = 0x00000002

        private val DEFAULT_VR_INPUT_TYPE = VR_INPUT_TYPE_MONO

        /**
         * These are mutable vars but are only read within the shown code. The default-valued
         * getters and the public default* accessors both read them.
         */
        private var DEFAULT_MIN_BUFFER_MS = 15000
        private var DEFAULT_MAX_BUFFER_MS = 30000
        private var DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500
        private var DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000
        private var DEFAULT_MAX_INITIAL_BITRATE = 1000000
        private var DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000
        private var DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25000
        private var DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000
        private var DEFAULT_BANDWIDTH_FRACTION = 0.75f
        private var DEFAULT_MAX_VIDEO_WIDTH = Int.MAX_VALUE
        private var DEFAULT_MAX_VIDEO_HEIGHT = Int.MAX_VALUE
        private var DEFAULT_ADAPTIVE_POLICY = ADAPTIVE_POLICY_BANDWIDTH

        // Bundle keys are prefixed with the lowercased class name.
        private val EXTRA_PREFIX = PlaybackParams::class.java.canonicalName!!.toLowerCase()
        private val EXTRA_MIN_BUFFER_MS = "$EXTRA_PREFIX.min_buffer_ms"
        private val EXTRA_MAX_BUFFER_MS = "$EXTRA_PREFIX.max_buffer_ms"
        private val EXTRA_BUFFER_FOR_PLAYBACK_MS = "$EXTRA_PREFIX.buffer_for_playback_ms"
        private val EXTRA_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = "$EXTRA_PREFIX.buffer_for_playback_after_rebuffer_ms"
        private val EXTRA_MAX_INITIAL_BITRATE = "$EXTRA_PREFIX.max_initial_bitrate"
        private val EXTRA_MIN_DURATION_FOR_QUALITY_INCREASE_MS = "$EXTRA_PREFIX.min_duration_for_quality_increase_ms"
        private val EXTRA_MAX_DURATION_FOR_QUALITY_DECREASE_MS = "$EXTRA_PREFIX.max_duration_for_quality_decrease_ms"
        private val EXTRA_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = "$EXTRA_PREFIX.min_duration_to_retain_after_discard_ms"
        private val EXTRA_BANDWIDTH_FRACTION = "$EXTRA_PREFIX.bandwidth_fraction"
        private val EXTRA_MAX_VIDEO_WIDTH = "$EXTRA_PREFIX.max_video_width"
        private val EXTRA_MAX_VIDEO_HEIGHT = "$EXTRA_PREFIX.max_video_height"
        private val EXTRA_ADAPTIVE_POLICY = "$EXTRA_PREFIX.adaptive_policy"
        private val EXTRA_PREFERRED_BITRATE = "$EXTRA_PREFIX.preferred_bitrate"
        private val EXTRA_VR_INPUT_TYPE = "$EXTRA_PREFIX.vr_input_type"
        private val EXTRA_PLAYBACK_SPEED = "$EXTRA_PREFIX.playback_speed"
        private val EXTRA_AUDIO_PITCH = "$EXTRA_PREFIX.audio_pitch"

        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackParams> = object : Parcelable.Creator<PlaybackParams> {
            override fun createFromParcel(parcel: Parcel): PlaybackParams {
                // This must mirror writeToParcel, which writes a whole Bundle. Reading individual
                // fields here would misread the parcel.
                val bundle = Bundle.CREATOR.createFromParcel(parcel)
                return PlaybackParams(bundle)
            }

            override fun newArray(size: Int): Array<PlaybackParams?> {
                return arrayOfNulls(size)
            }

        }

        @AdaptivePolicy
        val defaultAdaptivePolicy: Int
            get() = Companion.DEFAULT_ADAPTIVE_POLICY

        val defaultBandwidthFraction: Float
            get() = Companion.DEFAULT_BANDWIDTH_FRACTION

        val defaultBufferForPlaybackAfterRebufferMs: Int
            get() = Companion.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS

        val defaultBufferForPlaybackMs: Int
            get() = Companion.DEFAULT_BUFFER_FOR_PLAYBACK_MS

        val defaultMaxBufferMs: Int
            get() = Companion.DEFAULT_MAX_BUFFER_MS

        val defaultMaxDurationForQualityDecreaseMs: Int
            get() = Companion.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS

        val defaultMaxInitialBitrate: Int
            get() = Companion.DEFAULT_MAX_INITIAL_BITRATE

        val defaultMaxVideoHeight: Int
            get() = Companion.DEFAULT_MAX_VIDEO_HEIGHT

        val defaultMaxVideoWidth: Int
            get() = Companion.DEFAULT_MAX_VIDEO_WIDTH

        val defaultMinBufferMs: Int
            get() = Companion.DEFAULT_MIN_BUFFER_MS

        val defaultMinDurationForQualityIncreaseMs: Int
            get() = Companion.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS

        val defaultMinDurationToRetainAfterDiscardMs: Int
            get() = Companion.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS

        @VrInputType
        val defaultVrInputType: Int
            get() = Companion.DEFAULT_VR_INPUT_TYPE
    }

    /**
     * Missing keys fall back to the same sentinels the Builder starts with: -1 for durations, 0
     * for sizes, bitrates and the bandwidth fraction, and 1 for speed and pitch. A bundle with no
     * keys therefore yields the same params as an untouched Builder. The adaptive policy and VR
     * input type fall back to their real defaults rather than a sentinel.
     */
    constructor(bundle: Bundle) : this(
            BundleUtils.getLongOrDefault(bundle, -1L, EXTRA_MIN_BUFFER_MS),
            BundleUtils.getLongOrDefault(bundle, -1L, EXTRA_MAX_BUFFER_MS),
            BundleUtils.getLongOrDefault(bundle, -1L, EXTRA_BUFFER_FOR_PLAYBACK_MS),
            BundleUtils.getLongOrDefault(bundle, -1L, EXTRA_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS),
            BundleUtils.getIntOrDefault(bundle, 0, EXTRA_MAX_VIDEO_WIDTH),
            BundleUtils.getIntOrDefault(bundle, 0, EXTRA_MAX_VIDEO_HEIGHT),
            BundleUtils.getIntOrDefault(bundle, DEFAULT_ADAPTIVE_POLICY, EXTRA_ADAPTIVE_POLICY),
            bundle.getInt(EXTRA_MAX_INITIAL_BITRATE, 0),
            bundle.getLong(EXTRA_MIN_DURATION_FOR_QUALITY_INCREASE_MS, -1),
            bundle.getLong(EXTRA_MAX_DURATION_FOR_QUALITY_DECREASE_MS, -1),
            bundle.getLong(EXTRA_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, -1),
            bundle.getFloat(EXTRA_BANDWIDTH_FRACTION, 0f),
            bundle.getInt(EXTRA_PREFERRED_BITRATE, 0),
            BundleUtils.getIntOrDefault(bundle, DEFAULT_VR_INPUT_TYPE, EXTRA_VR_INPUT_TYPE),
            bundle.getFloat(EXTRA_PLAYBACK_SPEED, 1f),
            bundle.getFloat(EXTRA_AUDIO_PITCH, 1f))

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sentinel values are written as they are, not resolved to defaults. Getters on the receiving
     * side still apply their own fallback after a round trip, and a later change to a default
     * takes effect there.
     */
    fun writeToBundle(bundle: Bundle) {
        bundle.putLong(EXTRA_MIN_BUFFER_MS, minBufferMs)
        bundle.putLong(EXTRA_MAX_BUFFER_MS, maxBufferMs)
        bundle.putLong(EXTRA_BUFFER_FOR_PLAYBACK_MS, bufferForPlaybackMs)
        bundle.putLong(EXTRA_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, bufferForPlaybackAfterRebufferMs)
        bundle.putInt(EXTRA_MAX_VIDEO_WIDTH, maxVideoWidth)
        bundle.putInt(EXTRA_MAX_VIDEO_HEIGHT, maxVideoHeight)
        bundle.putInt(EXTRA_ADAPTIVE_POLICY, adaptivePolicy)
        bundle.putInt(EXTRA_VR_INPUT_TYPE, vrInputType)
        bundle.putInt(EXTRA_MAX_INITIAL_BITRATE, initialBitrate)
        bundle.putLong(EXTRA_MIN_DURATION_FOR_QUALITY_INCREASE_MS, minDurationForQualityIncreaseMs)
        bundle.putLong(EXTRA_MAX_DURATION_FOR_QUALITY_DECREASE_MS, maxDurationForQualityDecreaseMs)
        bundle.putLong(EXTRA_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, minDurationToRetainAfterDiscardMs)
        bundle.putFloat(EXTRA_BANDWIDTH_FRACTION, bandwidthFraction)
        bundle.putInt(EXTRA_PREFERRED_BITRATE, preferredBitrate)
        bundle.putFloat(EXTRA_PLAYBACK_SPEED, playbackSpeed)
        bundle.putFloat(EXTRA_AUDIO_PITCH, audioPitch)
    }

    /**
     * The parcel carries one Bundle holding every field under its key, not the fields in a fixed
     * order. createFromParcel reads that Bundle back, so the key set in writeToBundle and the
     * bundle constructor must stay in step, while field order does not matter.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val bundle = Bundle()
        writeToBundle(bundle)
        bundle.writeToParcel(parcel, flags)
    }

    /**
     * With simple set, sentinel and default-valued fields are omitted. An untouched Builder's
     * output prints as just "PlaybackParams".
     */
    fun toString(simple: Boolean): String {
        if(!simple) return toString()
        var s = "PlaybackParams"
        if(minBufferMs!=-1L)
            s += ", minBufferMs=" + minBufferMs
        if(maxBufferMs!=-1L)
            s += ", maxBufferMs=" + maxBufferMs
        if(bufferForPlaybackMs!=-1L)
            s += ", bufferForPlaybackMs=" + bufferForPlaybackMs
        if (bufferForPlaybackAfterRebufferMs!=-1L)
            s += ", bufferForPlaybackAfterRebufferMs=" + bufferForPlaybackAfterRebufferMs
        if (maxVideoWidth!=0)
            s += ", maxVideoWidth=" + maxVideoWidth
        if (maxVideoHeight!=0)
            s += ", maxVideoHeight=" + maxVideoHeight
        // The policy and VR input type are compared with their defaults, because they have no
        // sentinel of their own.
        if (adaptivePolicy!= DEFAULT_ADAPTIVE_POLICY)
            s += ", adaptivePolicy=" + adaptivePolicy
        if (vrInputType!= DEFAULT_VR_INPUT_TYPE)
            s += ", vrInputType=" + vrInputType
        if (initialBitrate!=0)
            s += ", initialBitrate=" + initialBitrate
        if (minDurationForQualityIncreaseMs!=-1L)
            s += ", minDurationForQualityIncreaseMs=" + minDurationForQualityIncreaseMs
        if (maxDurationForQualityDecreaseMs!=-1L)
            s += ", maxDurationForQualityDecreaseMs=" + maxDurationForQualityDecreaseMs
        if (minDurationToRetainAfterDiscardMs!=-1L)
            s += ", minDurationToRetainAfterDiscardMs=" + minDurationToRetainAfterDiscardMs
        if (bandwidthFraction!=0f)
            s += ", bandwidthFraction=" + bandwidthFraction
        if (preferredBitrate!=0)
            s += ", preferredBitrate=" + preferredBitrate

        return s
    }
}
