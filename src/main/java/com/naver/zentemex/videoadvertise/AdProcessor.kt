package com.naver.zentemex.videoadvertise

interface AdProcessor {
    interface DataCallback {
        fun onAdError(adErrorEvent: AdErrorEvent)
        fun onAdLoaded(adInfo: AdInfo)
    }

    /**
     * Both entry points report the result only through dataCallback, as either a loaded AdInfo or
     * an error.
     */
    fun processAdTag(adTagUrl: String, dataCallback: DataCallback)

    fun processAdResponse(adResponse: String, dataCallback: DataCallback)
}
