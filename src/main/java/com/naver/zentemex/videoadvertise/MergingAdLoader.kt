package com.naver.zentemex.videoadvertise

import java.util.concurrent.CopyOnWriteArraySet

/**
 * An [AdLoader] that combines an ad loader and a live ad loader and forwards their events to its own listeners.
 */
class MergingAdLoader(
    private val adLoader: AdLoader? = null,
    private val liveAdLoader: AdLoader? = null
) : AdLoader {

    /**
     * Mirrors the last value passed to setAdsEnabled, and isAdPlaying reports it directly.
     */
    private var loadingEnabled: Boolean = false
    /**
     * Kept so getAdTagParameters returns the last value set, even with no loaders present.
     */
    private var adParams: Map<String, String>? = null
    /**
     * Copy-on-write sets let the forwarders iterate while listeners are added or removed, and
     * duplicates are stored once.
     */
    private var adLoadedListeners = CopyOnWriteArraySet<AdLoader.AdLoadedListener>()
    private var adErrorListeners = CopyOnWriteArraySet<AdErrorEvent.AdErrorListener>()

    private fun registerListeners() {
        adLoader?.addAdLoadedListener(adLoadedForwarder)
        adLoader?.addAdErrorListener(adErrorForwarder)
        // When both slots hold the same loader, registering twice would deliver each event twice.
        if (adLoader != liveAdLoader) {
            liveAdLoader?.addAdLoadedListener(adLoadedForwarder)
            liveAdLoader?.addAdErrorListener(adErrorForwarder)
        }
    }

    /**
     * Must remove the same forwarder instances that registerListeners added.
     */
    private fun unregisterListeners() {
        adLoader?.removeAdLoadedListener(adLoadedForwarder)
        adLoader?.removeAdErrorListener(adErrorForwarder)
        if (adLoader != liveAdLoader) {
            liveAdLoader?.removeAdLoadedListener(adLoadedForwarder)
            liveAdLoader?.removeAdErrorListener(adErrorForwarder)
        }
    }

    /**
     * Guards against calling the shared loader twice when both slots hold the same instance.
     */
    private inline fun runIfLoadersDiffer(block: () -> Unit) {
        if (adLoader != liveAdLoader) {
            block.invoke()
        }
    }

    override fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun setAdTagParameters(value: Map<String, String>?) {
        adParams = value
        adLoader?.setAdTagParameters(value)
        runIfLoadersDiffer {
            liveAdLoader?.setAdTagParameters(value)
        }
    }

    /**
     * Only the regular loader receives requests; the live loader is never asked for ads here.
     */
    override fun requestAds(adRequest: AdRequest) {
        adLoader?.requestAds(adRequest)
    }

    /**
     * Features are OR-ed, so a bit set by either loader is reported; with no loaders the result is
     * 0.
     */
    override val features: Int
        get() = (adLoader?.features ?: 0) or (liveAdLoader?.features ?: 0)

    /**
     * Only the live loader takes a stream display container.
     */
    override fun setDisplayContainer(streamDisplayContainer: StreamDisplayContainer) {
        liveAdLoader?.setDisplayContainer(streamDisplayContainer)
    }

    override fun setAdsEnabled(value: Boolean) {
        loadingEnabled = value
        adLoader?.setAdsEnabled(value)
        runIfLoadersDiffer {
            liveAdLoader?.setAdsEnabled(value)
        }
    }

    override val isAdPlaying: Boolean
        get() = loadingEnabled

    /**
     * Video quality applies to the regular loader only.
     */
    override fun setPriorVideoQuality(priorQuality: AdLoader.PriorQuality) {
        adLoader?.setPriorVideoQuality(priorQuality)
    }

    override val adTagParameters: Map<String, String>?
        get() = adParams

    override fun addAdLoadedListener(adLoadedListener: AdLoader.AdLoadedListener) {
        adLoadedListeners.add(adLoadedListener)
    }

    override fun removeAdLoadedListener(adLoadedListener: AdLoader.AdLoadedListener) {
        adLoadedListeners.remove(adLoadedListener)
    }

    /**
     * Listeners are detached before release so no event from a releasing loader is forwarded.
     */
    override fun release() {
        unregisterListeners()
        adLoader?.release()
        // When both slots hold the same loader, it is released once.
        runIfLoadersDiffer {
            liveAdLoader?.release()
        }
    }

    private val adErrorForwarder = object : AdErrorEvent.AdErrorListener {
        override fun onAdError(errorEvent: AdErrorEvent) {
            adErrorListeners.forEach {
                it.onAdError(errorEvent)
            }
        }
    }

    private val adLoadedForwarder = object : AdLoader.AdLoadedListener {
        override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
            adLoadedListeners.forEach {
                it.onAdsManagerLoaded(adsManagerLoadedEvent)
            }
        }
    }

    // Runs after the forwarders above have been created.
    init {
        // Property initializers run in declaration order, so this block must stay below the
        // forwarders or they would still be null here.
        registerListeners()
    }
}
