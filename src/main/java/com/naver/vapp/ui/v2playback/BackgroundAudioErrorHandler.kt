package com.naver.vapp.ui.v2playback

// Errors are ignored
object BackgroundAudioErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
