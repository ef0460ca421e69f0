package com.naver.zentemex.analytics.qoe

class InitModeUpdate(private val live: Boolean) : (Event) -> Unit {
    /**
     * Unlike InitUpdate, logTime is left unchanged here, and true is passed to the API call.
     */
    override operator fun invoke(event: Event) {
        event.mediaTime = 0L
        if (live) event.liveApi(true) else event.playApi(true)
    }
}
