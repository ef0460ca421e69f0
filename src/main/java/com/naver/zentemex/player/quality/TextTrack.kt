package com.naver.zentemex.player.quality

/**
 * Subtitle or caption track. bitrate is fixed at -1 and isAdaptive at false, and mimeType is also
 * passed as codecs.
 */
class TextTrack(
    id: String,
    displayName: String?,
    val language: String?,
    selectionFlag: Int = -1,
    mimeType: String? = null
) : Track(
    id,
    -1,
    displayName ?: "",
    selectionFlag,
    false,
    mimeType,
    mimeType
) {
    /**
     * Equal only if the Track fields and language both match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TextTrack) return false
        return super.equals(other) && language == other.language
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (language?.hashCode() ?: 0)
        return result
    }

    /**
     * The builder gets bitrate, isAdaptive and codecs, but build() drops them, so a round trip
     * restores -1, false and mimeType.
     */
    override fun toBuilder(): Builder {
        return TextTrackBuilder(
            id = id,
            language = language,
            displayName = displayName,
            bitrate = bitrate,
            selectionFlag = selectionFlag,
            isAdaptive = isAdaptive,
            mimeType = mimeType,
            codecs = codecs,
            containerMimeType = containerMimeType,
            extras = extras
        )
    }

    override fun toString(): String {
        return "${super.toString()}, language=$language"
    }

    class TextTrackBuilder : Track.Builder {
        private var language: String? = null

        constructor() : super()
        constructor(
            id: String,
            language: String?,
            displayName: String?,
            bitrate: Int,
            selectionFlag: Int,
            isAdaptive: Boolean,
            mimeType: String?,
            codecs: String?,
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
        }

        fun setLanguage(language: String?): TextTrackBuilder {
            this.language = language
            return this
        }

        /**
         * Only the fields the TextTrack constructor takes survive a build. Extras are copied in
         * afterwards, since the constructor takes none.
         */
        override fun build(): Track {
            return TextTrack(
                id = trackId,
                language = language,
                displayName = displayName,
                selectionFlag = selectionFlag,
                mimeType = mimeType
            ).apply {
                extras.clear()
                extras.putAll(this@TextTrackBuilder.extras)
            }
        }
    }
}
