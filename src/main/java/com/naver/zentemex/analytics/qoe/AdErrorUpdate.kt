package com.naver.zentemex.analytics.qoe

/**
 * Stateless, so one shared instance applies the ad error to any event.
 */
object AdErrorUpdate : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.adError()
}
