package com.naver.vapp.base.player

import io.reactivex.functions.Function

/**
 * vod play api 무시
 */
object PlaybackApiSendVodPlay4 : Function<Throwable, Boolean> {
    /**
     * Swallows the error and reports false instead of failing.
     */
    override fun apply(it: Throwable): Boolean {
        return false
    }
}
