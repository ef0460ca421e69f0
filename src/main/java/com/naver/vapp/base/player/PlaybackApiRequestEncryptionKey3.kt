package com.naver.vapp.base.player

import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException

import io.reactivex.functions.Consumer

/**
 * Turns any failure into an AccessDeniedException with code 1, whatever the original error was.
 */
object PlaybackApiRequestEncryptionKey3 : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        throw AccessDeniedException(1, "FAILED_TO_GET_ENCKEY")
    }
}
