package com.naver.zentemex.player.quality

/**
 * Audio rendition of a Track. channelCount and sampleRate use -1 for unknown; a null displayName
 * becomes an empty string in Track.
 */
class AudioTrack(
    id: String,
    bitrate: Int,
    val language: String? = null,
    displayName: String? = null,
    val channelCount: Int = -1,
    selectionFlag: Int = 0,
    isAdaptive: Boolean = false,
    mimeType: String? = null,
    codecs: String? = null,
    val sampleRate: Int = -1,
    containerMimeType: String? = null
) : Track(
    id,
    bitrate,
    displayName ?: "",
    selectionFlag,
    isAdaptive,
    mimeType,
    codecs,
    containerMimeType
), Comparable<AudioTrack> {
    /**
     * Two audio tracks are equal only if the Track fields match and language, channel count and
     * sample rate match too.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AudioTrack) return false
        return super.equals(other) &&
            language == other.language &&
            channelCount == other.channelCount &&
            sampleRate == other.sampleRate
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + channelCount
        result = 31 * result + sampleRate
        return result
    }

    /**
     * Orders by bitrate alone, so two tracks can compare as 0 while equals is false.
     */
    override fun compareTo(other: AudioTrack): Int {
        return bitrate.compareTo(other.bitrate)
    }

    /**
     * Scores how well this track stands in for other, from 0 to MAX_SCORE. Two adaptive tracks
     * always score MAX_SCORE. Otherwise codecs add 16, and channel count, sample rate and language
     * add 2 each, for at most 22.
     */
    fun matchScore(other: AudioTrack): Int {
        if (other.isAdaptive && this.isAdaptive) {
            return MAX_SCORE
        }
        var score = 0
        // Codec match
        other.codecs?.let {
            // Only a non-null codecs on other can score, so two tracks with null codecs earn
            // nothing here.
            if (this.codecs == it) score += (MAX_SCORE / 100) * 16
        }
        // Channel count / Sample rate
        other.channelCount.takeIf { count -> count > 0  }?.let {
            if (this.channelCount == it) score += (MAX_SCORE / 100) * 2
        }
        other.sampleRate.takeIf { it > 0 }?.let {
            if (this.sampleRate == it) score += (MAX_SCORE / 100) * 2
        }
        // Language
        other.language?.let {
            if (this.language == it) score += (MAX_SCORE / 100) * 2
        }
        // The cap only matters if the weights are raised past MAX_SCORE later.
        return score.coerceAtMost(MAX_SCORE)
    }

    override fun toBuilder(): AudioTrackBuilder {
        return AudioTrackBuilder(
            id = id,
            language = language,
            displayName = displayName,
            bitrate = bitrate,
            channelCount = channelCount,
            selectionFlag = selectionFlag,
            isAdaptive = isAdaptive,
            mimeType = mimeType,
            codecs = codecs,
            sampleRate = sampleRate,
            containerMimeType = containerMimeType,
            extras = extras
        )
    }

    override fun toString(): String {
        return "${super.toString()}, language=$language, channelCount=$channelCount, sampleRate=$sampleRate"
    }

    class AudioTrackBuilder : Track.Builder {
        private var language: String? = null
        private var channelCount: Int = -1
        private var sampleRate: Int = -1

        constructor() : super()
        constructor(
            id: String,
            language: String?,
            displayName: String?,
            bitrate: Int,
            channelCount: Int,
            selectionFlag: Int,
            isAdaptive: Boolean,
            mimeType: String?,
            codecs: String?,
            sampleRate: Int,
            containerMimeType: String?,
            extras: Map<String, Any>
        ) : super(
            id,
            bitrate,
            displayName ?: "",
            selectionFlag,
            isAdaptive,
            mimeType,
            codecs,
            containerMimeType,
            extras
        ) {
            this.language = language
            this.channelCount = channelCount
            this.sampleRate = sampleRate
        }

        fun setChannelCount(channelCount: Int): AudioTrackBuilder {
            this.channelCount = channelCount
            return this
        }

        fun setLanguage(language: String?): AudioTrackBuilder {
            this.language = language
            return this
        }

        fun setSampleRate(sampleRate: Int): AudioTrackBuilder {
            this.sampleRate = sampleRate
            return this
        }

        /**
         * extras are copied in after construction, because the AudioTrack constructor takes no
         * extras.
         */
        override fun build(): Track {
            return AudioTrack(
                id = trackId,
                bitrate = bitrate,
                language = language,
                displayName = displayName,
                channelCount = channelCount,
                selectionFlag = selectionFlag,
                isAdaptive = isAdaptive,
                mimeType = mimeType,
                codecs = codecs,
                sampleRate = sampleRate,
                containerMimeType = containerMimeType
            ).apply {
                extras.clear()
                extras.putAll(this@AudioTrackBuilder.extras)
            }
        }
    }

    companion object {
        /**
         * Weights in matchScore are fractions of this value, so with 100 the codec weight is 16
         * points.
         */
        private const val MAX_SCORE = 100
    }
}
