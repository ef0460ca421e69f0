package com.naver.vapp.base.playback.nplayer

/**
 * The position arguments are adapter positions passed by whoever reports snap changes.
 */
interface OnSnapChangedListener {
    fun onSnapped(position: Int)
    fun onSnapStateChanged(newState: Int)
    fun onSnapPositionChanged(currentPosition: Int, snapPosition: Int)
    fun onHiddenPositionChanged(hidePosition: Int, newPosition: Int)
}
