package com.naver.zentemex.glad

import com.naver.zentemex.videoadvertise.AdErrorCode
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdErrorEvent.AdErrorListener
import com.naver.zentemex.videoadvertise.AdErrorType
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdRequest
import com.naver.zentemex.videoadvertise.AdSettings
import com.naver.zentemex.videoadvertise.AdsManagerLoadedEvent
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import java.util.concurrent.CopyOnWriteArraySet

class GladAdLoader(private val adSettings: AdSettings) : AdLoader {

    private var lazyLoader: AdLoader? = null

    private var muted = false
        set(value) {
            field = value
            executeWhenReady("adsEnabled") { it.setAdsEnabled(value) }
        }

    private var queries: Map<String, String>? = null
        set(value) {
            field = value
            executeWhenReady("tagParameters") { it.setAdTagParameters(value) }
        }

    override val isAdPlaying: Boolean
        get() = muted

    override val adTagParameters: Map<String, String>?
        get() = queries

    override fun setAdsEnabled(enabled: Boolean) {
        muted = enabled
    }

    override fun setAdTagParameters(adTagParameters: Map<String, String>?) {
        queries = adTagParameters
    }

    override val features: Int
        get() = lazyLoader?.features ?: preferredCapabilities

    private val preferredCapabilities = 17

    /**
     * Duplicate registrations are ignored, and a listener may remove itself during dispatch.
     */
    private val loadedListeners = CopyOnWriteArraySet<AdLoader.AdLoadedListener>()
    private val errorListeners = CopyOnWriteArraySet<AdErrorListener>()

    /**
     * Only these relays attach to each loader, so registrations here survive loader changes.
     */
    private val adLoadedListener = object : AdLoader.AdLoadedListener {
        override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
            loadedListeners.forEach { it.onAdsManagerLoaded(adsManagerLoadedEvent) }
        }
    }

    private val adErrorListener = object : AdErrorListener {
        override fun onAdError(errorEvent: AdErrorEvent) {
            errorListeners.forEach { it.onAdError(errorEvent) }
        }
    }

    override fun addAdErrorListener(listener: AdErrorListener) {
        errorListeners.add(listener)
    }

    override fun addAdLoadedListener(listener: AdLoader.AdLoadedListener) {
        loadedListeners.add(listener)
    }

    override fun hasFeature(feature: Int): Boolean {
        return AdLoader.Companion.hasFeature(features, feature)
    }

    override fun release() {
        lazyLoader?.release()
        setLazyLoader(null)
        // Jobs queued before release are dropped, not replayed on a later loader.
        pendingJobs.clear()
    }

    override fun removeAdErrorListener(listener: AdErrorListener) {
        errorListeners.remove(listener)
    }

    override fun removeAdLoadedListener(listener: AdLoader.AdLoadedListener) {
        loadedListeners.remove(listener)
    }

    override fun requestAds(adRequest: AdRequest) {
        val adParams = adRequest.gladAdParams()
        val previousLoader = this.lazyLoader
        // A schedule id or a schedule param selects the scheduled loader; a null adParams selects
        // the plain one. Each request creates a new loader.
        val lazyLoader = if (adParams?.adScheduleId == null && adParams?.scheduleParam == null) {
            GladVideoAdLoader(adSettings)
        } else {
            GladScheduledVideoAdLoader(adSettings)
        }
        setLazyLoader(lazyLoader)
        previousLoader?.release()
        lazyLoader.requestAds(adRequest)
    }

    override fun setDisplayContainer(streamDisplayContainer: StreamDisplayContainer) {
        // Streams are not handled; the error reaches only this loader's own listeners.
        adErrorListener.onAdError(AdErrorEvent(AdErrorType.LOAD, AdErrorCode.INVALID_ARGUMENTS))
    }

    override fun setPriorVideoQuality(priorQuality: AdLoader.PriorQuality) {
        executeWhenReady("priorQuality") { it.setPriorVideoQuality(priorQuality) }
    }

    private val pendingJobs = LinkedHashMap<String, (AdLoader) -> Unit>()

    // 로더가 아직 없으면 작업을 대기열에 넣고, 로더가 설정될 때 실행합니다.
    private fun executeWhenReady(key: String, block: (AdLoader) -> Unit) {
        // The latest block of each kind is kept in pendingJobs so a later loader receives it too;
        // the setters above also keep their own field.
        pendingJobs.remove(key)
        pendingJobs[key] = block
        lazyLoader?.apply {
            block(this)
        }
    }

    /**
     * Queued jobs (the latest of each kind) replay in call order before the relays attach. A null
     * value only detaches the relays from the previous loader.
     */
    private fun setLazyLoader(value: AdLoader?) {
        val prevValue = lazyLoader
        lazyLoader = value
        prevValue?.also {
            it.removeAdLoadedListener(adLoadedListener)
            it.removeAdErrorListener(adErrorListener)
        }
        value?.also {
            pendingJobs.values.forEach { it(value) }

            value.addAdLoadedListener(adLoadedListener)
            value.addAdErrorListener(adErrorListener)
        }
    }
}
