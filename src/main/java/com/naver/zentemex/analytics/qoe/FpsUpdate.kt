package com.naver.zentemex.analytics.qoe

/**
 * The fps value is stored once and copied into every event this is applied to.
 */
class FpsUpdate(private val fps: Int) : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.fps(fps)
}
