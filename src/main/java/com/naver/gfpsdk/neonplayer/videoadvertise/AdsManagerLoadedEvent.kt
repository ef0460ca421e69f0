package com.naver.gfpsdk.neonplayer.videoadvertise

interface AdsManagerLoadedEvent {

    val adManager: AdManager?

    val userRequestContext: Any?
}
