package com.naver.zentemex.glad

import com.naver.zentemex.videoadvertise.AdErrorCode
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdErrorEvent.AdErrorListener
import com.naver.zentemex.videoadvertise.AdErrorType
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdManager
import com.naver.zentemex.videoadvertise.AdRequest
import com.naver.zentemex.videoadvertise.AdSettings
import com.naver.zentemex.videoadvertise.AdsManagerLoadedEvent
import com.naver.zentemex.videoadvertise.BaseDisplayContainer
import com.naver.zentemex.videoadvertise.StreamAdManager
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Shared base for the GLAD loaders. requestAds reads the GLAD params of the request and hands them
 * to loadAd; a subclass reports the outcome with notifyLoaded or notifyError, and cancel (or
 * release) stops a running load through cancelAd.
 */
abstract class BaseAdLoader(val adSettings: AdSettings) : AdLoader {

    val logger = adSettings.adLog ?: getNoOpLogger()

    /**
     * The request being loaded; null before the first request and after cancel.
     */
    var adRequest: AdRequest? = null
        private set

    /**
     * Set through setAdsEnabled, which the player calls with true when its volume is 0.
     */
    var muted = false
        private set

    private var tagParameters: Map<String, String>? = null
    private var priorQuality = AdLoader.PriorQuality.UNSET

    private val loadedListeners = CopyOnWriteArraySet<AdLoader.AdLoadedListener>()
    private val errorListeners = CopyOnWriteArraySet<AdErrorListener>()

    abstract fun loadAd(request: AdRequest, quality: AdLoader.PriorQuality, params: GladAdParams)

    abstract fun cancelAd(reason: String)

    override val adTagParameters: Map<String, String>?
        get() = tagParameters

    override val isAdPlaying: Boolean
        get() = muted

    override val features: Int
        get() = AdLoader.FEATURE_BASIC or AdLoader.FEATURE_SECOND

    override fun setAdTagParameters(adTagParameters: Map<String, String>?) {
        tagParameters = adTagParameters
    }

    override fun setAdsEnabled(enabled: Boolean) {
        muted = enabled
    }

    override fun setPriorVideoQuality(priorQuality: AdLoader.PriorQuality) {
        this.priorQuality = priorQuality
    }

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        errorListeners.add(adErrorListener)
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        errorListeners.remove(adErrorListener)
    }

    override fun addAdLoadedListener(adLoadedListener: AdLoader.AdLoadedListener) {
        loadedListeners.add(adLoadedListener)
    }

    override fun removeAdLoadedListener(adLoadedListener: AdLoader.AdLoadedListener) {
        loadedListeners.remove(adLoadedListener)
    }

    override fun requestAds(adRequest: AdRequest) {
        // A request without GLAD params cannot be loaded.
        val params = adRequest.gladAdParams() ?: run {
            notifyError(AdErrorCode.INVALID_ARGUMENTS, "no GLAD ad params")
            return
        }
        // The ad tag parameters go to the ad call as user params.
        val tagParams = tagParameters.orEmpty()
        val gladAdParams = if (tagParams.isEmpty()) params else params.copy(
            param = params.param.buildUpon().apply {
                tagParams.forEach { addUserParam(it.key, it.value) }
            }.build()
        )
        this.adRequest = adRequest
        logger.debug(javaClass.simpleName, "requestAds")
        loadAd(adRequest, priorQuality, gladAdParams)
    }

    /**
     * Streams are not handled by GLAD loaders.
     */
    override fun setDisplayContainer(streamDisplayContainer: StreamDisplayContainer) {
        notifyError(AdErrorEvent(AdErrorType.LOAD, AdErrorCode.INVALID_ARGUMENTS))
    }

    fun cancel(reason: String) {
        logger.debug(javaClass.simpleName, "cancel: $reason")
        adRequest = null
        cancelAd(reason)
    }

    override fun release() {
        cancel("release")
    }

    fun notifyError(errorCode: AdErrorCode, message: String) {
        notifyError(AdErrorEvent(AdErrorType.LOAD, errorCode, message))
    }

    fun notifyError(error: AdErrorEvent) {
        errorListeners.forEach { it.onAdError(error) }
    }

    fun notifyLoaded(adManager: AdManager, displayContainer: BaseDisplayContainer?) {
        val event = object : AdsManagerLoadedEvent {
            override val userData: Any? = null
            override val baseDisplayContainer: BaseDisplayContainer? = displayContainer
            override val adManager: AdManager? = adManager
            override val streamAdManager: StreamAdManager? = null
        }
        loadedListeners.forEach { it.onAdsManagerLoaded(event) }
    }
}
