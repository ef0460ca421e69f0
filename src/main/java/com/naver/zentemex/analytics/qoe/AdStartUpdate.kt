package com.naver.zentemex.analytics.qoe

/**
 * Unlike AdTimeUpdate, this uses the timestamp as is and passes true to amsApi.
 */
class AdStartUpdate(private val timestamp: Long) : (Event) -> Unit {
    override operator fun invoke(event: Event) {
        event.logTime = timestamp
        event.amsApi(true)
    }
}
