package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.zentemex.videoadvertise.AdErrorCode
import android.content.Context
import com.naver.gfpsdk.EventReporter
import com.naver.gfpsdk.neonplayer.videoadvertise.internal.AdManagerImpl
import com.naver.gfpsdk.neonplayer.videoadvertise.internal.AdsManagerLoadedEventImpl
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.Logger
import com.naver.gfpsdk.neonplayer.videoadvertise.player.ContentProgressProvider
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdProcessor
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Turns a pre-fetched ad response into an AdManager and reports the result to registered
 * listeners.
 */
class NaverAdLoader(private val context: Context, adSettings: AdSettings, eventReporter: EventReporter) : AdLoader {
    private var contentProgressProvider: ContentProgressProvider? = null
    /**
     * Copy-on-write sets let a listener remove itself while being notified without breaking
     * iteration.
     */
    private val adLoadedListeners: MutableSet<AdLoader.AdLoadedListener> = CopyOnWriteArraySet()
    private val adErrorListeners: MutableSet<AdErrorEvent.AdErrorListener> = CopyOnWriteArraySet()
    private var adManager: AdManager? = null
    private var vastAdProcessor = VastAdProcessor(adSettings, eventReporter)

    /**
     * Logger is shared, so the last loader built decides debug mode and the AdLog for every
     * loader.
     */
    init {
        Logger.debugMode = adSettings.debugMode
        adSettings.adLog?.let {
            Logger.adLog = it
        }
    }

    override fun requestAds(
        adRequest: AdRequest,
        adDisplayContainer: AdDisplayContainer
    ) {
        // The content progress provider must be set before requesting ads, because the manager
        // built on success needs it.
        contentProgressProvider ?: run {
            notifyAdsErrorListener(
                AdErrorEvent(
                    AdErrorType.LOAD,
                    AdErrorCode.INTERNAL_ERROR,
                    "ContentProvider is not initialized"
                )
            )
            return
        }
        // Only a request that already carries a response is processed; with no response it fails
        // with INVALID_ARGUMENTS.
        adRequest.adResponse?.let { adResponse ->
            vastAdProcessor.processAdResponse(
                adResponse = adResponse,
                dataCallback = object : AdProcessor.DataCallback {
                    override fun onSuccess(adInfo: VastAdInfo) {
                        // Each successful load replaces the stored manager, so contentComplete
                        // reaches only the newest one.
                        adManager = AdManagerImpl(
                            context,
                            adDisplayContainer.videoAdPlayer,
                            adDisplayContainer.adContainer,
                            contentProgressProvider!!,
                            vastAdProcessor,
                            adInfo
                        ).also { adManager ->
                            notifyAdsLoadedListener(AdsManagerLoadedEventImpl(adManager, context))
                        }
                    }

                    override fun onFailure(adErrorEvent: AdErrorEvent) {
                        notifyAdsErrorListener(adErrorEvent)
                    }
                }
            )
        } ?: run {
            notifyAdsErrorListener(
                AdErrorEvent(
                    AdErrorType.LOAD,
                    AdErrorCode.INVALID_ARGUMENTS,
                    "AdRequest is invalid"
                )
            )
        }
    }

    /**
     * Does nothing if no ad has loaded yet.
     */
    override fun contentComplete() {
        adManager?.completeContent()
    }

    override fun setContentProgressProvider(contentProgressProvider: ContentProgressProvider) {
        this.contentProgressProvider = contentProgressProvider
    }

    override fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun addAdsLoadedListener(adLoadedListener: AdLoader.AdLoadedListener) {
        adLoadedListeners.add(adLoadedListener)
    }

    override fun removeAdsLoadedListener(adLoadedListener: AdLoader.AdLoadedListener) {
        adLoadedListeners.remove(adLoadedListener)
    }

    private fun notifyAdsLoadedListener(event: AdsManagerLoadedEvent) {
        adLoadedListeners.forEach {
            it.onAdsManagerLoaded(event)
        }
    }

    /**
     * Every error, whether from validation or processing, is also passed to the VAST processor
     * after the listeners run.
     */
    private fun notifyAdsErrorListener(event: AdErrorEvent) {
        adErrorListeners.forEach {
            it.onAdError(event)
        }
        vastAdProcessor.sendErrorEvent(event)
    }
}
