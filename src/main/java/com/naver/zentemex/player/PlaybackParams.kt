package com.naver.zentemex.player

import com.naver.zentemex.Media

/**
 * Every field is a var, so an instance can change after it has been used as a map key or compared.
 * Defaults apply to any field the caller leaves unset.
 */
data class PlaybackParams(
    var initialBitrate: Long = -1,

    var initialVideoHeight: Int = 720,
    var maxVideoHeight: Int = 1080,
    var minVideoHeight: Int = 0,
    var maxBitrate: Long = 0,
    var minBitrate: Long = 0,

    var minBufferMs: Int = 25000,
    var maxBufferMs: Int = 30000,
    var bufferForPlaybackMs: Int = 2500,

    var bufferForPlaybackAfterRebufferMs: Int = 5000,
    var minDurationForQualityIncreaseMs: Int = 10000,
    var maxDurationForQualityDecreaseMs: Int = 25000,
    var minDurationToRetainAfterDiscardMs: Int = 25000,
    var maxDurationForCatchUpLiveLatency: Int = 2500,

    var bandwidthFraction: Float = 0.75f,
    var bufferedFractionToLiveEdgeForQualityIncrease: Float = 0.5f,
    var minTimeBetweenBufferReevaluationMs: Long = 2000,
    var allowedVideoJoiningTimeMs: Long = 15000,

    var cacheStrategy: CacheStrategy = CacheStrategy.NONE,
    var abrStrategy: AbrStrategy = AbrStrategy.BANDWIDTH,

    var passiveAdaptation: Boolean = false,

    var fitToViewport: Boolean = true,

    var minDurationForSwitchToSteadyState: Long = 15000,

    var reduceDataUsage: Boolean = true,

    var connectionTimeoutMs: Int = 8000,
    var readTimeoutMs: Int = 8000
) {

    interface Factory {
        fun create(media: Media): PlaybackParams
    }

    /**
     * Any field added to the constructor must also be added here, in hashCode and in toString, or
     * two differing params would compare equal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is PlaybackParams -> {
            initialBitrate == other.initialBitrate &&
                    initialVideoHeight == other.initialVideoHeight &&
                    maxVideoHeight == other.maxVideoHeight &&
                    minVideoHeight == other.minVideoHeight &&
                    maxBitrate == other.maxBitrate &&
                    minBitrate == other.minBitrate &&
                    minBufferMs == other.minBufferMs &&
                    maxBufferMs == other.maxBufferMs &&
                    bufferForPlaybackMs == other.bufferForPlaybackMs &&
                    bufferForPlaybackAfterRebufferMs == other.bufferForPlaybackAfterRebufferMs &&
                    minDurationForQualityIncreaseMs == other.minDurationForQualityIncreaseMs &&
                    maxDurationForQualityDecreaseMs == other.maxDurationForQualityDecreaseMs &&
                    minDurationToRetainAfterDiscardMs == other.minDurationToRetainAfterDiscardMs &&
                    maxDurationForCatchUpLiveLatency == other.maxDurationForCatchUpLiveLatency &&
                    bandwidthFraction.compareTo(other.bandwidthFraction) == 0 &&
                    bufferedFractionToLiveEdgeForQualityIncrease.compareTo(other.bufferedFractionToLiveEdgeForQualityIncrease) == 0 &&
                    minTimeBetweenBufferReevaluationMs == other.minTimeBetweenBufferReevaluationMs &&
                    allowedVideoJoiningTimeMs == other.allowedVideoJoiningTimeMs &&
                    cacheStrategy == other.cacheStrategy &&
                    abrStrategy == other.abrStrategy &&
                    passiveAdaptation == other.passiveAdaptation &&
                    fitToViewport == other.fitToViewport &&
                    minDurationForSwitchToSteadyState == other.minDurationForSwitchToSteadyState &&
                    reduceDataUsage == other.reduceDataUsage &&
                    connectionTimeoutMs == other.connectionTimeoutMs &&
                    readTimeoutMs == other.readTimeoutMs

        }
        else -> false
    }

    /**
     * Each step folds in one more field with the 31 multiplier, in the same order as equals. Int
     * fields are added as they are, Long and enum fields through hashCode(), and booleans as 1 or
     * 0. For example, starting from result r, adding initialVideoHeight 720 gives 31 * r + 720.
     * Overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = initialBitrate.hashCode()
        result = 31 * result + initialVideoHeight
        result = 31 * result + maxVideoHeight
        result = 31 * result + minVideoHeight
        result = 31 * result + maxBitrate.hashCode()
        result = 31 * result + minBitrate.hashCode()
        result = 31 * result + minBufferMs
        result = 31 * result + maxBufferMs
        result = 31 * result + bufferForPlaybackMs
        result = 31 * result + bufferForPlaybackAfterRebufferMs
        result = 31 * result + minDurationForQualityIncreaseMs
        result = 31 * result + maxDurationForQualityDecreaseMs
        result = 31 * result + minDurationToRetainAfterDiscardMs
        result = 31 * result + maxDurationForCatchUpLiveLatency
        // toBits keeps this consistent with the compareTo check in equals, since NaN and -0.0f
        // each hash by their own bit pattern.
        result = 31 * result + bandwidthFraction.toBits()
        result = 31 * result + bufferedFractionToLiveEdgeForQualityIncrease.toBits()
        result = 31 * result + minTimeBetweenBufferReevaluationMs.hashCode()
        result = 31 * result + allowedVideoJoiningTimeMs.hashCode()
        result = 31 * result + cacheStrategy.hashCode()
        result = 31 * result + abrStrategy.hashCode()
        result = 31 * result + (if (passiveAdaptation) 1 else 0)
        result = 31 * result + (if (fitToViewport) 1 else 0)
        result = 31 * result + minDurationForSwitchToSteadyState.hashCode()
        result = 31 * result + (if (reduceDataUsage) 1 else 0)
        result = 31 * result + connectionTimeoutMs
        result = 31 * result + readTimeoutMs
        return result
    }

    /**
     * Lists the same fields as equals. bandwidthFeedback is left out.
     */
    override fun toString(): String {
        return "PlaybackParams(initialBitrate=$initialBitrate, initialVideoHeight=$initialVideoHeight, maxVideoHeight=$maxVideoHeight, minVideoHeight=$minVideoHeight, maxBitrate=$maxBitrate, minBitrate=$minBitrate, minBufferMs=$minBufferMs, maxBufferMs=$maxBufferMs, bufferForPlaybackMs=$bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs=$bufferForPlaybackAfterRebufferMs, minDurationForQualityIncreaseMs=$minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs=$maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs=$minDurationToRetainAfterDiscardMs, maxDurationForCatchUpLiveLatency=$maxDurationForCatchUpLiveLatency, bandwidthFraction=$bandwidthFraction, bufferedFractionToLiveEdgeForQualityIncrease=$bufferedFractionToLiveEdgeForQualityIncrease, minTimeBetweenBufferReevaluationMs=$minTimeBetweenBufferReevaluationMs, allowedVideoJoiningTimeMs=$allowedVideoJoiningTimeMs, cacheStrategy=$cacheStrategy, abrStrategy=$abrStrategy, passiveAdaptation=$passiveAdaptation, fitToViewport=$fitToViewport, minDurationForSwitchToSteadyState=$minDurationForSwitchToSteadyState, reduceDataUsage=$reduceDataUsage, connectionTimeoutMs=$connectionTimeoutMs, readTimeoutMs=$readTimeoutMs)"
    }

    companion object {
        /**
         * One shared instance whose fields are mutable. Changing a field here changes it for every
         * holder of DEFAULT, so copy it before changing anything.
         */
        @JvmField
        val DEFAULT = PlaybackParams()

        /**
         * In bits per second, this is 128 kbit/s.
         */
        const val DEFAULT_AUDIO_BITRATE = 128000

        const val BUFFER_THRESHOLD_LOW = 750_000L
        const val BUFFER_THRESHOLD_HIGH = 1_000_000L
    }

    // Not part of equals, hashCode or toString.
    var bandwidthFeedback = false


}
