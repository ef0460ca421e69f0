package com.naver.zentemex.analytics.qoe

/**
 * Stateless, so one shared instance records the ad click on any event.
 */
object AdClickUpdate : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.adClick()
}
