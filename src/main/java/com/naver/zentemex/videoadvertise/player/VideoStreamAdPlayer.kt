package com.naver.zentemex.videoadvertise.player

/**
 * Stream ad player that reports content progress and lets its owner pause, resume and observe
 * stream events.
 */
interface VideoStreamAdPlayer : ContentProgressProvider {
    interface VideoStreamPlayerCallback {
        fun onContentComplete()
        fun onUserTextReceived(key: String, value: String)
    }

    fun pause()
    fun resume()
    fun addCallback(callback: VideoStreamPlayerCallback)
    fun removeCallback(callback: VideoStreamPlayerCallback)
}
