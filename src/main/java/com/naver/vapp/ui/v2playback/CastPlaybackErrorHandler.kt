package com.naver.vapp.ui.v2playback

// Errors are ignored
object CastPlaybackErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
