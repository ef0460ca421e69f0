package com.naver.gfpsdk.neonplayer.videoadvertise

interface AdsManagerLoadedEvent {

    fun getAdManager(): AdManager?

    fun getUserRequestContext(): Any?
}
