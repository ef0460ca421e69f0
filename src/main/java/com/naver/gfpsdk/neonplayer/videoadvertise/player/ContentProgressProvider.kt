package com.naver.gfpsdk.neonplayer.videoadvertise.player

/**
 * Declared as a fun interface so callers can pass a lambda.
 */
fun interface ContentProgressProvider {
    /**
     * Return the latest video progress during content playback.
     */
    fun getContentProgress(): VideoProgressUpdate
}
