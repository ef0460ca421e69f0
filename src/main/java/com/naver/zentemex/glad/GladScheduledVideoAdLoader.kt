package com.naver.zentemex.glad

import com.naver.gfpsdk.AdManager
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdRequest
import com.naver.zentemex.videoadvertise.AdSettings

/**
 * Runs a single GladScheduledVideoAdManager for each request and hands it on once it has loaded.
 */
class GladScheduledVideoAdLoader(adSettings: AdSettings) :
    BaseAdLoader(adSettings) {
    private var adManager: GladScheduledVideoAdManager? = null

    override fun loadAd(request: AdRequest, quality: AdLoader.PriorQuality, params: GladAdParams) {
        // The timeout is set on the AdManager singleton, so it applies to every video ad request
        // made through it, not just this one.
        AdManager.getInstance().setVideoAdRequestTimeout(adSettings.timeout)
        val adManager = GladScheduledVideoAdManager(adSettings, request, quality, params)
        this.adManager = adManager
        adManager.onAdCallbacks(
            onSuccess = {
                this.adManager = null
                notifyLoaded(adManager, request.adDisplayContainer)
            }, onError = { e: AdErrorEvent ->
                cancel("error")
                notifyError(e)
            }
        )
    }

    override fun cancelAd(reason: String) {
        adManager?.release()
        adManager = null
    }
}
