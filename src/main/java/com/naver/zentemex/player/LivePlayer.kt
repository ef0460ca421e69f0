package com.naver.zentemex.player

import kotlin.ranges.LongRange

/**
 * Defaults to a fixed 120000 ms window, both range ends being equal.
 */
private fun Player.wrapWithLiveWindow(durationRange: LongRange = LongRange(120000L, 120000L)): Player {
    return FakeLiveWindowPlayer(this,
        durationRange)
}
