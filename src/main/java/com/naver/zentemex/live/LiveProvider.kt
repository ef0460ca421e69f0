package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.utils.Cancelable

interface LiveProvider {

    companion object {
        const val ACTION_BIND_PLAYER = "ACTION_BIND_PLAYER"
        const val ACTION_SET_QUALITY = "ACTION_SET_QUALITY"
    }

    interface Observer {
        fun onLiveStatusUpdated(liveStatus: LiveStatus, extra: Any?)
        fun onError(e: Throwable)
    }

    fun start(media: Media)
    fun stop(playbackFinished: Boolean = false)
    fun subscribe(observer: Observer): Cancelable
    fun update()
    /**
     * Defaults to doing nothing, so providers may ignore unknown actions.
     */
    fun command(action: String, argument: Any? = null) {}

    /**
     * LiveCloudProvider skips its poll while this is true.
     */
    var paused: Boolean
}
