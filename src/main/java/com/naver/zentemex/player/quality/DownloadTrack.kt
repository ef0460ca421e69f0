package com.naver.zentemex.player.quality

import kotlin.math.min

/**
 * Download rendition. resolution defaults to the shorter side, e.g. 1920x1080 gives 1080, or 0 if
 * either side is unknown. A resolution of 0 then makes the default displayName "AUTO" and
 * isAdaptive true; otherwise the name is "1080p".
 */
data class DownloadTrack constructor(
    override val id: String,
    override val bitrate: Int,
    val width: Int = 0,
    val height: Int = 0,
    val frameRate: Float = 0f,
    val resolution: Int = if (width > 0 && height > 0) min(width, height) else 0,
    val md5: String? = null,
    override val displayName: String = if (resolution == 0) "AUTO" else "${resolution}p",
    override val selectionFlag: Int = 0,
    override val isAdaptive: Boolean = resolution == 0,
    override val mimeType: String? = null,
    override val codecs: String? = null,
    override val containerMimeType: String? = null,
    override val extras: MutableMap<String, Any> = LinkedHashMap()
) : Track(
    id,
    bitrate,
    displayName,
    selectionFlag,
    isAdaptive,
    mimeType,
    codecs,
    containerMimeType
) {
    /**
     * The builder receives this track's extras map; build() copies it again, so later builds do
     * not share the map.
     */
    override fun toBuilder(): Builder {
        return Builder(
            id = id,
            bitrate = bitrate,
            width = width,
            height = height,
            frameRate = frameRate,
            resolution = resolution,
            displayName = displayName,
            selectionFlag = selectionFlag,
            isAdaptive = isAdaptive,
            mimeType = mimeType,
            codecs = codecs,
            md5 = md5,
            containerMimeType = containerMimeType,
            extras = extras
        )
    }

    /**
     * Written out by hand instead of relying on the data class, so the comparison covers the Track
     * fields passed to the super constructor and also extras.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadTrack) return false

        if (id != other.id) return false
        if (bitrate != other.bitrate) return false
        if (width != other.width) return false
        if (height != other.height) return false
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (frameRate.compareTo(other.frameRate) != 0) return false
        if (resolution != other.resolution) return false
        if (md5 != other.md5) return false
        if (displayName != other.displayName) return false
        if (selectionFlag != other.selectionFlag) return false
        if (isAdaptive != other.isAdaptive) return false
        if (mimeType != other.mimeType) return false
        if (codecs != other.codecs) return false
        if (containerMimeType != other.containerMimeType) return false
        // extras are mutable, so equality and hash can change after a track is put in a set or
        // used as a map key.
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + bitrate
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + frameRate.hashCode()
        result = 31 * result + resolution
        result = 31 * result + (md5?.hashCode() ?: 0)
        result = 31 * result + displayName.hashCode()
        result = 31 * result + selectionFlag
        result = 31 * result + (if (isAdaptive) 1 else 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (codecs?.hashCode() ?: 0)
        result = 31 * result + (containerMimeType?.hashCode() ?: 0)
        // The null check cannot fire, since extras is not nullable.
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DownloadTrack(id=$id, bitrate=$bitrate, width=$width, height=$height, frameRate=$frameRate, resolution=$resolution, md5=$md5, displayName=$displayName, selectionFlag=$selectionFlag, isAdaptive=$isAdaptive, mimeType=$mimeType, codecs=$codecs, containerMimeType=$containerMimeType, extras=$extras)"
    }

    class Builder : Track.Builder {
        private var width: Int
        private var height: Int
        private var frameRate: Float
        private var resolution: Int
        private var md5: String?

        constructor(
            id: String,
            bitrate: Int,
            width: Int,
            height: Int,
            frameRate: Float,
            resolution: Int,
            md5: String?,
            displayName: String,
            selectionFlag: Int,
            isAdaptive: Boolean,
            mimeType: String?,
            codecs: String?,
            containerMimeType: String?,
            extras: Map<String, Any>
        ) : super(
            id,
            bitrate,
            displayName,
            selectionFlag,
            isAdaptive,
            mimeType,
            codecs,
            containerMimeType,
            extras
        ) {
            this.width = width
            this.height = height
            this.frameRate = frameRate
            this.resolution = resolution
            this.md5 = md5
        }

        /**
         * The derived defaults are not recomputed here. Changing width or height on the builder
         * leaves resolution, displayName and isAdaptive as they were unless they are set too.
         */
        override fun build(): DownloadTrack {
            return DownloadTrack(
                id = trackId,
                bitrate = bitrate,
                width = width,
                height = height,
                frameRate = frameRate,
                resolution = resolution,
                md5 = md5,
                displayName = displayName,
                selectionFlag = selectionFlag,
                isAdaptive = isAdaptive,
                mimeType = mimeType,
                codecs = codecs,
                containerMimeType = containerMimeType,
                extras = extras.toMutableMap()
            )
        }

        fun setFrameRate(frameRate: Float): Builder {
            this.frameRate = frameRate
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setMd5(md5: String?): Builder {
            this.md5 = md5
            return this
        }

        fun setResolution(resolution: Int): Builder {
            this.resolution = resolution
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }
    }
}
