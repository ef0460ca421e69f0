package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.neonplayer.videoadvertise.player.ContentProgressProvider

/**
 * Requests ads for a container and reports results only through the registered listeners.
 */
interface AdLoader {
    fun requestAds(adRequest: AdRequest, adDisplayContainer: AdDisplayContainer)
    fun contentComplete()
    fun setContentProgressProvider(contentProgressProvider: ContentProgressProvider)
    fun addAdsLoadedListener(adLoadedListener: AdLoadedListener)
    fun removeAdsLoadedListener(adLoadedListener: AdLoadedListener)
    fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)
    fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)

    /**
     * Called when loading succeeds; failures go to AdErrorListener instead.
     */
    interface AdLoadedListener {
        fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent)
    }
}
