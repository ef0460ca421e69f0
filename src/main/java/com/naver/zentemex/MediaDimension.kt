package com.naver.zentemex

/**
 * How a video is to be shown: flat or spherical, its projection, stereo layout, initial view angle,
 * HDR type and whether its frames are protected from capture.
 */
data class MediaDimension(
    val type: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL,
    val projection: MediaProjectionType = MediaProjectionType.PROJECTION_PLAIN,
    val stereo: MediaStereoMode = MediaStereoMode.STEREO_MONO,
    val headerPitch: Float = 0f,
    val headerRoll: Float = 0f,
    val headerYaw: Float = 0f,
    val copyProtection: Boolean = false,
    val hdrType: HdrType = HdrType.NONE,
    val isProtected: Boolean = false
) {
    val projectionType: MediaProjectionType get() = projection

    val stereoMode: MediaStereoMode get() = stereo

    /**
     * Frames must not be captured: the source asks for copy protection, or the stream is DRM
     * protected (set by applyProtection).
     */
    val copyProtected: Boolean get() = copyProtection || isProtected

    val isEmpty: Boolean get() = type == MediaDimensionType.DIMENSION_EMPTY

    companion object {
        /** The dimension of a stream without video (audio only). */
        @JvmField
        val empty = MediaDimension(type = MediaDimensionType.DIMENSION_EMPTY)

        @JvmStatic
        fun defaultDimension() = MediaDimension()
    }
}

enum class MediaDimensionType {
    DIMENSION_EMPTY,
    DIMENSION_NORMAL,
    DIMENSION_360,
    DIMENSION_180
}

enum class MediaProjectionType {
    PROJECTION_PLAIN,
    PROJECTION_EQUIRECTANGULAR,
    PROJECTION_CUBE,
    PROJECTION_MESH,
    PROJECTION_MULTIVIEW
}

enum class MediaStereoMode {
    STEREO_MONO,
    STEREO_TOP_BOTTOM,
    STEREO_LEFT_RIGHT
}
