package com.naver.zentemex.player.trackselection

/**
 * Viewport defaults to zero here, whereas the delegate uses -1 for an unknown size.
 */
data class TrackSelectionParams(
    var viewportWidth: Int = 0,
    var viewportHeight: Int = 0,
    var initialLoadingDurationMs: Long = 5_000L,
    var minResolution: Int = 0,
    var maxResolution: Int = 1073741823,
    var maxVideoBitrate: Int = -1
)
