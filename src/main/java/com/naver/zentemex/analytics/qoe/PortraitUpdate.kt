package com.naver.zentemex.analytics.qoe

/**
 * Orientation is sent as the fixed text "PORTRAIT".
 */
object PortraitUpdate : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.screenOrientation("PORTRAIT")
}
