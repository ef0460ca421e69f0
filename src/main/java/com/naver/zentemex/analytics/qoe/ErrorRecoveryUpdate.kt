package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.player.ZenteMexException

class ErrorRecoveryUpdate(private val error: Throwable) : (Event) -> Unit {
    /**
     * errorRecovery always receives a ZenteMexException. Other throwables are wrapped through
     * from, and existing ones pass through unchanged.
     */
    override operator fun invoke(event: Event) = event.errorRecovery(
        if (error is ZenteMexException) error
        else ZenteMexException.from(error)
    )
}
