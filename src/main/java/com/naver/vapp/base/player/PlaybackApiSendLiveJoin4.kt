package com.naver.vapp.base.player

import io.reactivex.functions.Function

/**
 * live join api 무시
 */
object PlaybackApiSendLiveJoin4 : Function<Throwable, Boolean> {
    /**
     * Swallows the error and reports false instead of failing.
     */
    override fun apply(it: Throwable): Boolean {
        return false
    }
}
