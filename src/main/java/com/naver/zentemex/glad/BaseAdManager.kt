package com.naver.zentemex.glad

import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdErrorEvent.AdErrorListener
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEvent.AdEventListener
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType
import com.naver.zentemex.videoadvertise.AdEventImpl
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdManager
import com.naver.zentemex.videoadvertise.AdRenderingSetting
import com.naver.zentemex.videoadvertise.AdSettings
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Shared base for ad managers. Once an error is reported or release() runs, the manager counts as
 * done and further init, error reports and ad-playing checks are ignored.
 */
abstract class BaseAdManager(val settings: AdSettings) : AdManager {
    var released = false
        private set

    /**
     * Stays true after release() even though release() clears error, because released is never
     * reset.
     */
    val isDone get() = error != null || released

    var error: AdErrorEvent? = null
        private set

    val className: String = javaClass.simpleName
    open var isStarted = false
    open var isResumed = false

    val logger = settings.adLog ?: getNoOpLogger()
    /**
     * Copy-on-write sets let a listener add or remove listeners while an event is being
     * dispatched. Registering the same listener twice still delivers each event once.
     */
    private val adEventListeners = CopyOnWriteArraySet<AdEventListener>()
    private val adErrorListeners = CopyOnWriteArraySet<AdErrorListener>()

    abstract fun onInitialize()
    open fun onRelease() {}
    open fun onHostSuspended() {}
    open fun onHostRestored() {}
    open fun onHostResumed() {}
    open fun onHostPaused() {}

    override fun dispatchEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEventType.HOST_SUSPENDED -> {
                // The flag is updated before the subclass hook runs, so the hook already sees the
                // new suspended state.
                setHostSuspended(true)
                onHostSuspended()
            }

            AdEventType.HOST_RESTORED -> {
                setHostSuspended(false)
                onHostRestored()
            }

            AdEventType.HOST_RESUMED -> {
                onHostResumed()
            }

            AdEventType.HOST_PAUSED -> {
                onHostPaused()
            }

            else -> Unit
        }
    }

    override fun addAdEventListener(adEventListener: AdEventListener) {
        adEventListeners += adEventListener
    }

    override fun removeAdEventListener(adEventListener: AdEventListener) {
        adEventListeners -= adEventListener
    }

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners += adErrorListener
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners -= adErrorListener
    }

    override fun release() {
        // Repeated calls do nothing, so onRelease() runs at most once.
        if (released) return
        released = true
        isStarted = false
        logger.debug(className, "release")
        // Runs before the listeners are cleared, so a subclass can still notify events or errors
        // from onRelease().
        onRelease()
        adEventListeners.clear()
        adErrorListeners.clear()
        error = null
    }

    /////////////////////////////////////////////////////////////////////////
    // AdManager
    /////////////////////////////////////////////////////////////////////////
    open fun requestNextAdBreak() {
        logger.debug(className, "requestNextAdBreak: `do nothing`")
    }

    open fun discardAdBreak() {
        logger.debug(className, "discardAdBreak: `do nothing`")
    }

    override fun init() {
        if (isDone) return
        logger.debug(className, "init")
        onInitialize()
    }

    override fun start() {
        logger.debug(className, "start")
        isStarted = true
    }

    override fun stop() {
        logger.debug(className, "stop")
        isStarted = false
    }

    override fun setRenderingSetting(adRenderingSetting: AdRenderingSetting) {
        logger.debug(className, "setRenderingSetting: `do nothing`")
    }

    override fun pause() {
        logger.debug(className, "pause")
        isResumed = false
    }

    open fun completeContent() {
        logger.debug(className, "completeContent")
        notifyEvent(AdEventType.ALL_ADS_COMPLETED)
    }

    override fun resume() {
        logger.debug(className, "resume")
        isResumed = true
    }

    /**
     * The host calls play() when its content has ended, which is when the content is complete.
     */
    override fun play() {
        completeContent()
    }

    override fun destroy() {
        release()
    }

    override fun prepare() {
        logger.debug(className, "prepare: `do nothing`")
    }

    override fun isReady(): Boolean = !isDone && getAdInfo() != null

    override fun skip() {
        logger.debug(className, "skip")
    }

    open fun videoClicked() {
        logger.debug(className, "videoClicked: `do nothing`")
    }

    override fun seekTo(seekPosition: Long) {
        logger.debug(className, "seekContent: $seekPosition, `do nothing`")
    }

    open fun isPlayingAd(): Boolean {
        // Needs a current ad as well as a started, not-done manager.
        return !isDone && isStarted && getAdInfo() != null
    }

    fun reportError(error: AdErrorEvent) {
        // Only the first error is stored and delivered. After that isDone is true, so later errors
        // and errors after release are dropped.
        if (isDone) return
        this.error = error
        adErrorListeners.forEach { it.onAdError(error) }
    }

    private var _isHostSuspended = false
    val isHostSuspended: Boolean
        get() = _isHostSuspended

    fun setHostSuspended(suspended: Boolean) {
        // Logs only on a real change, so repeated host events stay quiet.
        if (_isHostSuspended != suspended) {
            _isHostSuspended = suspended
            logger.debug(className, "hostSuspended: $suspended")
        }
    }

    fun notifyEvent(
        type: AdEventType,
        info: AdInfo? = getAdInfo(),
        meta: Any? = null,
        data: Map<String, String> = emptyMap()
    ) {
        val event = AdEventImpl(type, info, meta, data)
        adEventListeners.forEach { it.onAdEvent(event) }
    }
}
