package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo

interface AdProcessor {
    /**
     * The outcome is reported through the callback, either success or failure.
     */
    fun processAdResponse(adResponse: String, dataCallback: DataCallback)

    interface DataCallback {
        fun onSuccess(adInfo: VastAdInfo)
        fun onFailure(adErrorEvent: AdErrorEvent)
    }
}
