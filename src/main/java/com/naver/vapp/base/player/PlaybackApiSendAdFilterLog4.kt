package com.naver.vapp.base.player

import io.reactivex.functions.Function

/**
 * 광고 필터 로그 전송 실패 무시
 */
object PlaybackApiSendAdFilterLog4 : Function<Throwable, Boolean> {
    /**
     * Swallows the error and reports false instead of failing.
     */
    override fun apply(it: Throwable): Boolean {
        return false
    }
}
