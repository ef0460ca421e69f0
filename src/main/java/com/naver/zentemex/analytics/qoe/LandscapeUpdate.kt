package com.naver.zentemex.analytics.qoe

/**
 * Orientation is sent as the fixed text "LANDSCAPE".
 */
object LandscapeUpdate : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.screenOrientation("LANDSCAPE")
}
