package com.naver.zentemex.analytics.qoe

/**
 * Calls bufferingTime with no argument, unlike the true that BufferingStartUpdate passes.
 */
object BufferingTimeUpdate : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.bufferingTime()
}
