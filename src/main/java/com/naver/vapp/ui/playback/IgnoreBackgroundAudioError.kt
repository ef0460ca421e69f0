package com.naver.vapp.ui.playback

/**
 * 에러 처리를 하지 않음.
 */
object IgnoreBackgroundAudioError : (Throwable) -> Unit {
    /**
     * Errors are swallowed so background audio failures never reach the caller.
     */
    override fun invoke(throwable: Throwable) = Unit
}
