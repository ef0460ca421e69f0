package com.naver.zentemex.player.quality

import com.naver.zentemex.HdrType

/**
 * [VideoTrackBuilder]로 생성되는 immutable Video [Track].
 *
 * @property frameRate 초당 프레임 수
 * @property width 영상의 가로 너비
 * @property height 영상의 세로 길이
 * @property resolution 가로와 세로 중 작은 값
 * @param hdrType HDR 영상 타입
 * @param isAdaptive 이 트랙이 ABR 트랙인지 우부
 *
 * @see [VideoTrackBuilder]
 */
open class VideoTrack(
    id: String,
    bitrate: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val frameRate: Float = .0f,
    val resolution: Int = minOf(width, height).takeIf { it > 0 } ?: RESOLUTION_AUTO,
    val hdrType: HdrType = HdrType.NONE,
    selectionFlag: Int = 0,
    isAdaptive: Boolean = resolution == RESOLUTION_AUTO,
    displayName: String = if (resolution == RESOLUTION_AUTO) "AUTO" else "${resolution}p",
    mimeType: String? = null,
    codecs: String? = null,
    containerMimeType: String? = null
) : Track(id, bitrate, displayName, selectionFlag, isAdaptive, mimeType, codecs, containerMimeType),
    Comparable<VideoTrack> {

    /**
     * 화질이 같은지를 판단한다.
     *
     * @param other 비교할 [VideoTrack]
     * @return true면 동일, false면 다름.
     */
    override fun equals(other: Any?) = other is VideoTrack &&
            super.equals(other) &&
            width == other.width &&
            height == other.height &&
            frameRate == other.frameRate &&
            resolution == other.resolution

    // Combines the same fields that equals compares, so equal tracks hash alike; frameRate uses
    // its bit pattern because it is a Float.
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = result * 31 + width
        result = result * 31 + height
        result = result * 31 + frameRate.toBits()
        result = result * 31 + resolution
        return result
    }

    /** [bitrate]로 LOW/HIGH 순위를 결정한다. */
    override fun compareTo(other: VideoTrack) = bitrate.compareTo(other.bitrate)

    /**
     * [VideoTrack]을 변환할 수 있는 [VideoTrackBuilder]를 반환한다.
     */
    override fun toBuilder() =
        VideoTrackBuilder(
            id,
            bitrate,
            width,
            height,
            frameRate,
            resolution,
            hdrType,
            selectionFlag,
            isAdaptive,
            displayName,
            mimeType,
            codecs,
            containerMimeType,
            extras
        )

    // hdrType and resolution are left out of the text, so two tracks that differ only in those
    // look the same in logs.
    override fun toString(): String {
        return super.toString() + ", width=$width, height=$height, frameRate=$frameRate"
    }

    /**
     * [VideoTrack]을 생성하는 builder
     *
     * @see [VideoTrack]
     */
    class VideoTrackBuilder : Track.Builder {

        /**
         * 초당 프레임 수 설정
         */
        private var frameRate: Float = .0f

        /**
         * 영상의 가로 너비
         */
        private var width: Int = 0

        /**
         * 영상의 세로 길이
         */
        private var height: Int = 0

        /**
         * 가로와 세로 중 작은 값
         */
        private var resolution: Int = 0

        /** HDR 영상 타입 */
        private var hdrType: HdrType = HdrType.NONE

        /**
         * A builder from this constructor starts with zero width, height, frame rate and
         * resolution, so build() gives an AUTO-resolution track unless a resolution is set.
         */
        constructor() : super()

        internal constructor(
            id: String,
            bitrate: Int,
            width: Int,
            height: Int,
            frameRate: Float,
            resolution: Int,
            hdrType: HdrType,
            selectionFlag: Int,
            isAdaptive: Boolean,
            displayName: String,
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
            // These fields are copied from the source track so that toBuilder().build() reproduces
            // it.
            this.width = width
            this.height = height
            this.frameRate = frameRate
            this.resolution = resolution
            this.hdrType = hdrType
        }

        /**
         * 초당 프레임 수 설정
         */
        fun setFrameRate(frameRate: Float) = apply { this.frameRate = frameRate }

        /**
         * 영상의 세로 길이 설정
         */
        fun setHeight(height: Int) = apply { this.height = height }

        /**
         * 영상의 최대 해상도. 너비와 높이 중 작은 값.
         */
        fun setResolution(resolution: Int) = apply { this.resolution = resolution }

        /**
         * 영상의 가로 너비 설정
         */
        fun setWidth(width: Int) = apply { this.width = width }

        /**
         * resolution, isAdaptive and displayName are passed explicitly, so the constructor
         * defaults that derive them from width and height never apply here.
         */
        override fun build(): Track {
            return VideoTrack(
                trackId,
                bitrate,
                width,
                height,
                frameRate,
                resolution,
                hdrType,
                selectionFlag,
                isAdaptive,
                displayName,
                mimeType,
                codecs,
                containerMimeType
            ).apply {
                // Replaces the new track's extras with the builder's extras so the built track
                // carries exactly those entries.
                extras.clear()
                extras.putAll(this@VideoTrackBuilder.extras)
            }
        }
    }

    // RESOLUTION_MAX is Int.MAX_VALUE shifted right by one, 1073741823, which keeps it well clear
    // of the Int limit.
    companion object {
        /** id : 빈 [VideoTrack] */
        const val ID_EMPTY = "video_empty"

        /** id : AUTO [VideoTrack] */
        const val ID_AUTO = "video_auto"

        /** 빈 화질 */
        const val RESOLUTION_EMPTY = Int.MIN_VALUE

        /** AUTO 화질 */
        const val RESOLUTION_AUTO = 0

        /** 최대 화질 */
        const val RESOLUTION_MAX = Int.MAX_VALUE.shr(1)
    }
}
