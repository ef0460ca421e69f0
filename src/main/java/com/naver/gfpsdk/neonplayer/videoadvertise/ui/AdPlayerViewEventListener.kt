package com.naver.gfpsdk.neonplayer.videoadvertise.ui

/**
 * Receives play/pause requests from the control button; the view itself never changes playback.
 */
interface AdPlayerViewEventListener {

    fun onClickPauseButton()

    fun onClickPlayButton()
}
