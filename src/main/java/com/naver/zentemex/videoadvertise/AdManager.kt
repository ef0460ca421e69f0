package com.naver.zentemex.videoadvertise

/**
 * Lifecycle and playback contract for a single ad session; the transport calls map one-to-one onto
 * ad playback.
 */
interface AdManager : BaseManager {
    fun destroy()
    fun dispatchEvent(adEvent: AdEvent)
    fun pause()
    fun play()
    fun resume()
    fun skip()
    fun start()
    fun stop()
    fun isReady(): Boolean
    fun prepare()
    override fun release()
    fun setRenderingSetting(adRenderingSetting: AdRenderingSetting)
    fun seekTo(seekPosition: Long)
}
