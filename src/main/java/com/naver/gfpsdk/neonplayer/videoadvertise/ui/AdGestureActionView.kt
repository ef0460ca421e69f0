package com.naver.gfpsdk.neonplayer.videoadvertise.ui

/**
 * Receives confirmed single taps forwarded by AdGestureListener.
 */
interface AdGestureActionView {
    fun singleTapConfirmed()
}
