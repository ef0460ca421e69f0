package com.naver.gfpsdk.neonplayer.videoadvertise.player

/**
 * Provides video progress update during ad playback.
 */
interface AdProgressProvider {
    /**
     * Return the latest video progress during ad playback.
     */
    fun getAdProgress(): VideoProgressUpdate
}
