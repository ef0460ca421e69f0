package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import android.content.Context
import com.naver.gfpsdk.neonplayer.videoadvertise.AdManager
import com.naver.gfpsdk.neonplayer.videoadvertise.AdsManagerLoadedEvent

internal class AdsManagerLoadedEventImpl(
    adManager: AdManager,
    context: Context
) : AdsManagerLoadedEvent {

    override val adManager: AdManager? = adManager
    /**
     * The context is exposed as the user request context. Both overrides are nullable but are
     * never null here.
     */
    override val userRequestContext: Any? = context

}
