package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.neonplayer.videoadvertise.player.AdProgressProvider

/**
 * Common lifecycle for ad managers: register listeners, then init, and release when done.
 */
interface BaseManager : AdProgressProvider {

    fun addAdEventListener(adEventListener: AdEvent.AdEventListener)

    fun removeAdEventListener(adEventListener: AdEvent.AdEventListener)

    fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)

    fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)

    fun init()

    fun release()
}
