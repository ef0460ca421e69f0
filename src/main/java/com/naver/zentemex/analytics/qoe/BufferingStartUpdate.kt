package com.naver.zentemex.analytics.qoe

/**
 * Passing true marks the start, while BufferingTimeUpdate calls bufferingTime with no argument.
 */
object BufferingStartUpdate : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.bufferingTime(true)
}
