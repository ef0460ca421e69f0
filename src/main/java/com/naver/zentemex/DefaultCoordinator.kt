package com.naver.zentemex

import android.content.Context

import androidx.annotation.CallSuper

import com.naver.zentemex.analytics.AdQueryInserter
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.ConcatenatedAnalytics
import com.naver.zentemex.analytics.NeloAnalytics
import com.naver.zentemex.analytics.TeeAnalytics
import com.naver.zentemex.analytics.pcpt.PctAnalytics
import com.naver.zentemex.analytics.qoe.QoeAnalytics
import com.naver.zentemex.analytics.trackings.TrackingAnalytics
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.OLiveProvider
import com.naver.zentemex.player.AudioFocusHandler
import com.naver.zentemex.player.BehindLiveWindowInterceptor
import com.naver.zentemex.player.CacheStrategy
import com.naver.zentemex.player.DefaultAudioFocusHandler
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveSourceErrorInterceptor
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexCache
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.MergingAdLoader

@Deprecated("use PlaybackSession")
open class DefaultCoordinator : ZenteMex.Coordinator {

    var player: ZenteMex? = null

    private var analyticsListeners: ArrayList<AnalyticsListener> = arrayListOf()
    private var eventListeners: ArrayList<EventListener> = arrayListOf()
    private var errorInterceptors: ArrayList<ErrorInterceptor> = arrayListOf()

    @CallSuper
    override fun dressUp(player: ZenteMex, context: Context, media: Media) {
        // Must be set first: addAnalyticsListener and addEventListener throw while player is null.
        this.player = player

        // A null or empty concatenated list means single media; otherwise one
        // ConcatenatedAnalytics wraps a per-media TeeAnalytics built by the same factory.
        val mediaList = media.getConcatenatedMediaList()
        if (mediaList.isNullOrEmpty()) {
            // 단일 미디어는 그대로 적용한다.
            createAnalyticsListeners(context, media).forEach {
                addAnalyticsListener(it)
            }
        } else {
            // 연속 재생이면 하나로 묶어서 적용한다.
            addAnalyticsListener(ConcatenatedAnalytics(context, media) { ctx, m ->
                TeeAnalytics(createAnalyticsListeners(ctx, m))
            })
        }
        player.setPlaybackParams(createPlaybackParams(context, media))
        createAdLoader(context, media)?.let {
            // The ad loader gets an AdQueryInserter so analytics can carry ad query data; it is
            // registered only when an ad loader exists.
            addAnalyticsListener(AdQueryInserter(it))
            player.setAdLoader(it)
        }
        player.setLiveProvider(createLiveProvider(context, media))
        player.setAudioFocusHandler(createAudioFocusHandler(context, media))
        // Load control is returned only for a cache strategy other than NONE, which the default
        // getCacheStrategy never gives.
        createLoadControl(context, media)?.let {
            addEventListener(it)
        }
        createErrorInterceptors(context, media).forEach {
            player.addErrorInterceptor(it)
            // Interceptors are remembered so undress removes exactly those it added.
            errorInterceptors.add(it)
        }
    }

    /**
     * Subclasses overriding this must call super, or the tracked listeners and interceptors stay
     * attached to the player.
     */
    @CallSuper
    override fun undress(player: ZenteMex) {
        analyticsListeners.forEach {
            player.removeAnalyticsListener(it)
        }
        eventListeners.forEach {
            player.removeEventListener(it)
        }
        errorInterceptors.forEach {
            player.removeErrorInterceptor(it)
        }
        // Null clears every component dressUp set, and player is reset so later add calls throw.
        player.setPlaybackParams(null)
        player.setAdLoader(null)
        player.setLiveProvider(null)
        player.setAudioFocusHandler(null)
        this.player = null
    }

    /**
     * Listeners are tracked here so undress can detach them; calling before super.dressUp throws
     * IllegalStateException.
     */
    fun addAnalyticsListener(analyticsListener: AnalyticsListener) {
        if (player == null) {
            error("`super.dressUp()` must be called before adding `AnalyticsListener`.")
        }
        analyticsListeners.add(analyticsListener)
        player?.addAnalyticsListener(analyticsListener)
    }

    fun addEventListener(eventListener: EventListener) {
        if (player == null) {
            error("`super.dressUp()` must be called before adding `EventListener`.")
        }
        eventListeners.add(eventListener)
        player?.addEventListener(eventListener)
    }


    open fun createPlaybackParams(context: Context, media: Media): PlaybackParams {
        return DefaultPlaybackParamsFactory.create(context, media).apply {
            cacheStrategy = getCacheStrategy(context, media)
        }
    }

    open fun createAudioFocusHandler(context: Context, media: Media): AudioFocusHandler? {
        return DefaultAudioFocusHandler()
    }

    open fun createLoadControl(context: Context, media: Media): EventListener? {
        return when (getCacheStrategy(context, media)) {
            CacheStrategy.NONE -> null
            else -> ZenteMexCache.DefaultLoadControl()
        }
    }

    /**
     * Get Adview Ad Loader
     *
     * 확장시 primary 또는 secondary AdLoader를 override 하면되고,
     * 복합적인 처리가 필요한경우 createAdloader을 override 해야 된다.
     */
    open fun createAdLoader(context: Context, media: Media): AdLoader? {
        val primaryLoader: AdLoader? = createPrimaryAdLoader(context, media)
        val secondaryLoader: AdLoader? = createSecondaryAdLoader(context, media)
        // Null only when both loaders are null; otherwise both go to MergingAdLoader.
        return if (primaryLoader == null && secondaryLoader == null) {
            null
        } else {
            // With no secondary loader, the primary loader is reused as secondary only when it
            // supports feature 45312; otherwise the secondary slot stays null.
            MergingAdLoader(primaryLoader, secondaryLoader ?: primaryLoader?.takeIf {
                it.supports(45312)
            })
        }
    }

    /**
     * Primary Adloader
     */
    open fun createPrimaryAdLoader(context: Context, media: Media): AdLoader? {
        return null
    }

    /**
     * Secondary Adloader
     */
    open fun createSecondaryAdLoader(context: Context, media: Media): AdLoader? {
        return null
    }

    open fun createTrackingAnalytics(context: Context, media: Media): AnalyticsListener? {
        return TrackingAnalytics()
    }

    open fun createPctAnalytics(context: Context, media: Media, channel: Int = ZenteMex.getConfig().getChannel()): AnalyticsListener? {
        return when {
            // PCT is never created for live media or media whose meta excludes it.
            media.isLive() || media.getMediaMeta().isPctExcluded() -> null
            else -> PctAnalytics(context, channel)
        }
    }

    open fun createQoeAnalytics(context: Context, media: Media, channel: Int = ZenteMex.getConfig().getChannel()): AnalyticsListener? {
        return QoeAnalytics(context, channel = channel)
    }

    open fun createAudioAnalytics(context: Context, media: Media, channel: Int? = null): AnalyticsListener? {
        // An explicit channel overrides the channel in the media meta.
        return newAudioAnalytics(context, channel ?: media.getMediaMeta().getChannel())
    }

    /**
     * Order: PCT, tracking, QoE, audio, then Nelo when Gpop.neloQoe is set; null results are
     * skipped.
     */
    open fun createAnalyticsListeners(context: Context, media: Media): List<AnalyticsListener> {
        return mutableListOf<AnalyticsListener>().apply {
            createPctAnalytics(context, media)?.let { add(it) }
            createTrackingAnalytics(context, media)?.let { add(it) }
            createQoeAnalytics(context, media)?.let { add(it) }
            createAudioAnalytics(context, media)?.let { add(it) }

            if (Gpop.neloQoe) {
                add(NeloAnalytics())
            }
        }
    }

    open fun createErrorInterceptors(context: Context, media: Media): List<ErrorInterceptor> {
        return if (media.isLive()) {
            // Live media gets both interceptors; the source interceptor uses 1000 ms and a 15000
            // ms timeout.
            listOf(BehindLiveWindowInterceptor(), LiveSourceErrorInterceptor(1000L, timeoutMs = 15000L))
        } else {
            listOf()
        }
    }

    open fun getCacheStrategy(context: Context, media: Media) = CacheStrategy.NONE

    /**
     * Only live media gets a provider; VOD passes null to the player.
     */
    open fun createLiveProvider(context: Context, media: Media): LiveProvider? {
        return when {
            media.isLive() -> OLiveProvider()
            else -> null
        }
    }
}
