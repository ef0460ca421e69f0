package com.naver.vapp.ui.v2playback

// Success callback that needs no action
object CastPlaybackEnterAction : () -> Unit {
    override fun invoke() {
    }
}
