package com.naver.zentemex.player.quality

import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.MimeTypes

open class Track(
        open val id: String,
        open val bitrate: Int,
        open val displayName: String = "",
        @Player.C.SelectionFlags open val selectionFlag: Int,
        open val isAdaptive: Boolean,
        open val mimeType: String? = null,
        open val codecs: String? = null,
        open val containerMimeType: String? = null
) {
    /**
     * Mutable and part of equals and hashCode, so changing entries after a track is put in a
     * HashSet or used as a map key breaks lookup.
     */
    open val extras = mutableMapOf<String, Any>()
    /**
     * Needs a VideoTrack whose mimeType resolves as a MIME type and whose codecs resolve as a
     * codec; a null mimeType or codecs string is expected to fail these checks.
     */
    val isPlayableVideo: Boolean
        get() = this is VideoTrack
                && MimeTypes.getTrackTypeOfMimeType(mimeType) != null
                && MimeTypes.getTrackTypeOfCodec(codecs) != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Track) return false

        if (id != other.id) return false
        if (bitrate != other.bitrate) return false
        if (displayName != other.displayName) return false
        if (selectionFlag != other.selectionFlag) return false
        if (isAdaptive != other.isAdaptive) return false
        if (mimeType != other.mimeType) return false
        if (codecs != other.codecs) return false
        if (containerMimeType != other.containerMimeType) return false
        // Extras take part in equality, so two tracks with the same fields but different extras
        // entries are not equal; hashCode mixes them in for the same reason.
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, with 0 for null strings, so equal tracks always hash
        // alike.
        var result = id.hashCode()
        result = 31 * result + bitrate
        result = 31 * result + displayName.hashCode()
        result = 31 * result + selectionFlag
        result = 31 * result + isAdaptive.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (codecs?.hashCode() ?: 0)
        result = 31 * result + (containerMimeType?.hashCode() ?: 0)
        result = 31 * result + extras.hashCode()
        return result
    }

    /**
     * Passes this track's extras map to the builder as is; build copies it into the new track.
     */
    open fun toBuilder(): Builder = Builder(
            id = id,
            bitrate = bitrate,
            displayName = displayName,
            selectionFlag = selectionFlag,
            isAdaptive = isAdaptive,
            mimeType = mimeType,
            codecs = codecs,
            containerMimeType = containerMimeType,
            extras = extras
    )

    override fun toString(): String {
        return "${selectionFlag.toSelectionString()} isAdaptive=$isAdaptive, id=$id, bitrate=$bitrate, displayName=$displayName, codecs=$codecs, mimeType=$mimeType, containerMimeType=$containerMimeType"
    }

    open class Builder(
            var id: String,
            var bitrate: Int,
            var displayName: String,
            @Player.C.SelectionFlags var selectionFlag: Int,
            var isAdaptive: Boolean,
            var mimeType: String?,
            var codecs: String?,
            var containerMimeType: String?,
            var extras: Map<String, Any>
    ) {
        /**
         * Empty defaults: a track built without setters has an empty id, bitrate 0 and flag 0.
         */
        constructor() : this("", 0, "", 0, false, null, null, null, emptyMap())

        /** The id the built track gets (the subclass builders read it under this name). */
        val trackId: String get() = id

        fun withTrackId(id: String): Builder {
            this.id = id
            return this
        }

        fun withBitrate(bitrate: Int): Builder {
            this.bitrate = bitrate
            return this
        }

        fun withCodecs(codecs: String?): Builder {
            this.codecs = codecs
            return this
        }

        fun withContainerMimeType(containerMimeType: String?): Builder {
            this.containerMimeType = containerMimeType
            return this
        }

        fun withDisplayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun withExtras(extras: Map<String, Any>): Builder {
            this.extras = extras
            return this
        }

        fun withAdaptive(isAdaptive: Boolean): Builder {
            this.isAdaptive = isAdaptive
            return this
        }

        fun withMimeType(mimeType: String?): Builder {
            this.mimeType = mimeType
            return this
        }

        fun withSelectionFlag(@Player.C.SelectionFlags selectionFlag: Int): Builder {
            this.selectionFlag = selectionFlag
            return this
        }

        /**
         * Always builds a plain Track, whatever subclass this builder came from, unless a subclass
         * overrides it.
         */
        open fun build(): Track = Track(
                id = this.id,
                bitrate = this.bitrate,
                displayName = this.displayName,
                selectionFlag = this.selectionFlag,
                isAdaptive = this.isAdaptive,
                mimeType = this.mimeType,
                codecs = this.codecs,
                containerMimeType = this.containerMimeType
        ).apply {
            // The new Track's own extras map is emptied and refilled from the builder, so the
            // track holds a fresh copy of the entries and later edits to either map do not reach
            // the other.
            this.extras.clear()
            this.extras.putAll(this@Builder.extras)
        }
    }
}
