package com.naver.zentemex.player.quality

import com.naver.zentemex.utils.msToSeconds
import com.naver.zentemex.utils.secondsToMillis

/**
 * Legacy type: kbps is converted to the bitrate through secondsToMillis, and copy() reverses it
 * with msToSeconds.
 */
@Deprecated(message = "use VideoTrack")
class VideoQuality @JvmOverloads constructor(
    id: String,
    resolution: Int,
    displayName: String = if (resolution == RESOLUTION_AUTO) "AUTO" else "${resolution}p",
    kbps: Double = .0,
    width: Int = 0,
    height: Int = 0,
    frameRate: Float = 0.0f
) : VideoTrack(
    id = id,
    bitrate = kbps.secondsToMillis,
    width = width,
    height = height,
    frameRate = frameRate,
    resolution = resolution,
    isAdaptive = resolution == RESOLUTION_AUTO,
    displayName = displayName,
) {
    /**
     * The LEGACY_ constants are aliases of the VideoTrack constants, so both names always hold the
     * same values.
     */
    companion object CREATOR {
        @Deprecated(message = "use VideoTrack.ID_EMPTY")
        const val LEGACY_ID_EMPTY = ID_EMPTY

        @Deprecated(message = "use VideoTrack.ID_AUTO")
        const val LEGACY_ID_AUTO = ID_AUTO

        @Deprecated(message = "use VideoTrack.RESOLUTION_EMPTY")
        const val LEGACY_RESOLUTION_EMPTY = RESOLUTION_EMPTY

        @Deprecated(message = "use VideoTrack.RESOLUTION_AUTO")
        const val LEGACY_RESOLUTION_AUTO = RESOLUTION_AUTO

        @Deprecated(message = "use VideoTrack.RESOLUTION_MAX")
        const val LEGACY_RESOLUTION_MAX = RESOLUTION_MAX

        /**
         * One shared EMPTY instance; at resolution RESOLUTION_EMPTY, its displayName becomes that
         * number followed by "p", and it is not adaptive.
         */
        private val EMPTY = VideoQuality(LEGACY_ID_EMPTY, LEGACY_RESOLUTION_EMPTY)

        fun getEmpty() = EMPTY
    }

    /**
     * True when this quality was built with RESOLUTION_AUTO, because the constructor derives
     * isAdaptive from that.
     */
    fun isAuto(): Boolean = isAdaptive

    /**
     * Defaults take every value from this quality, so with no arguments it returns an equal copy;
     * a changed resolution also recomputes isAdaptive.
     */
    fun copy(
        id: String = this.id,
        resolution: Int = this.resolution,
        displayName: String = this.displayName,
        kbps: Double = this.bitrate.msToSeconds,
        width: Int = this.width,
        height: Int = this.height,
        frameRate: Float = this.frameRate
    ): VideoQuality = VideoQuality(
        id = id,
        resolution = resolution,
        displayName = displayName,
        kbps = kbps,
        width = width,
        height = height,
        frameRate = frameRate
    )
}
