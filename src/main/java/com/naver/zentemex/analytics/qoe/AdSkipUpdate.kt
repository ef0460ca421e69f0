package com.naver.zentemex.analytics.qoe

/**
 * Stateless, so one shared instance records the ad skip on any event.
 */
object AdSkipUpdate : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.adSkip()
}
