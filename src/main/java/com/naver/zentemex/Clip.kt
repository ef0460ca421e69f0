package com.naver.zentemex

/**
 * The part of a media to play: from [startMs] to [endMs]; an [endMs] of Long.MIN_VALUE plays to
 * the end of the source.
 */
data class Clip @JvmOverloads constructor(
    val startMs: Long = 0L,
    val endMs: Long = Long.MIN_VALUE
) {
    /** Positions inside the clip are this far from the positions of the whole media. */
    fun startOffsetMs(): Long = startMs.coerceAtLeast(0L)
}
