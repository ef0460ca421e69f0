package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.analytics.AdQueryInserter
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.ClippingAnalytics
import com.naver.zentemex.analytics.ConcatenatedAnalytics
import com.naver.zentemex.analytics.TeeAnalytics
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.player.AudioFocusHandler
import com.naver.zentemex.player.BehindLiveWindowInterceptor
import com.naver.zentemex.player.DataInterceptor
import com.naver.zentemex.player.DefaultAudioFocusHandler
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveSourceErrorInterceptor
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.PlaylistStuckInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexCache
import com.naver.zentemex.player.audio.AudioProcessorCompat
import com.naver.zentemex.player.audio.defaultAudioProcessorFactory
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.MergingAdLoader

/**
 * Adds listeners and interceptors to a player on media load and records each one so it can be
 * removed on release.
 */
open class DefaultPlaybackSession : PlaybackSession {
    val context: Context by lazy {
        ZenteMex.installedConfigurationOrThrow.application
    }
    /**
     * One loader is read at construction and handed out for every source.
     */
    private val loader: Loader = ZenteMex.installedConfigurationOrThrow.mediaLoader
    open val enabled = true
    private val eventListeners = ArrayList<EventListener>()
    private val analyticsListeners = ArrayList<AnalyticsListener>()
    private val errorInterceptors = ArrayList<ErrorInterceptor>()
    private val dataInterceptors = ArrayList<DataInterceptor>()

    open fun createPrimaryAdLoader(media: Media): AdLoader? = null
    open fun createSecondaryAdLoader(media: Media): AdLoader? = null
    open fun createAnalyticsListeners(media: Media): List<AnalyticsListener> = emptyList()
    open fun createLiveProvider(media: Media): LiveProvider? = null
    open fun createAudioFocusHandler(media: Media): AudioFocusHandler? {
        return DefaultAudioFocusHandler()
    }
    /**
     * Returns null, not an empty array, when no default audio processor factory is available.
     */
    open fun createAudioProcessors(media: Media): Array<AudioProcessorCompat.Factory>? {
        return arrayOf(defaultAudioProcessorFactory() ?: return null)
    }

    /**
     * Only live media gets interceptors; the source-error one is given 1000 ms and a 15000 ms
     * maximum error duration.
     */
    open fun createErrorInterceptors(media: Media): List<ErrorInterceptor> {
        return if (media.isLive) {
            listOf(
                BehindLiveWindowInterceptor(),
                PlaylistStuckInterceptor(),
                LiveSourceErrorInterceptor(1000L, maxErrorDurationMs = 15000L),
            )
        } else emptyList()
    }

    open fun createPlaybackParams(media: Media): PlaybackParams? = DefaultPlaybackParamsFactory.create(context, media)

    override fun onMediaLoaded(player: ZenteMex, media: Media) {
        // Concatenated media builds a fresh tee of analytics listeners for each segment, so the
        // factory is called once per segment.
        if (media.concatenatedMedia?.isNotEmpty() == true) {
            addAnalyticsListener(player, ConcatenatedAnalytics(
                context, media
            ) { _, m ->
                TeeAnalytics(createAnalyticsListeners(m))
            })
        } else {
            val analyticsListeners = createAnalyticsListeners(media)
            // Clipped media wraps all listeners in one clipping adapter instead of adding them one
            // by one.
            if (media.clip != null) {
                addAnalyticsListener(
                    player,
                    ClippingAnalytics(TeeAnalytics(analyticsListeners), media.clip)
                )
            } else {
                addAnalyticsListeners(player, analyticsListeners)
            }
        }
        // Anything already set on the player is kept; defaults fill only null slots.
        if (player.playbackParams == null) {
            player.playbackParams = createPlaybackParams(media)
        }
        if (player.adLoader == null) {
            // The query inserter is added only when an ad loader is created here, never for a
            // loader preset on the player.
            player.adLoader = createAdLoader(media)?.also {
                addAnalyticsListener(player, AdQueryInserter(it))
            }
        }
        if (player.liveProvider == null) {
            player.liveProvider = createLiveProvider(media)
        }
        if (player.audioFocusHandler == null) {
            player.audioFocusHandler = createAudioFocusHandler(media)
        }
        // Subclasses can override enabled to leave out the default load control.
        if (enabled) {
            addEventListener(player, ZenteMexCache.DefaultLoadControl())
        }
        // Error interceptors are added on every load, with no null check like the other slots.
        createErrorInterceptors(media).forEach {
            addErrorInterceptor(player, it)
        }
        if (player.audioProcessorFactories == null) {
            player.audioProcessorFactories = createAudioProcessors(media)
        }
    }

    /**
     * Returns null only when both loaders are null; otherwise the merging loader may get a null
     * primary.
     */
    open fun createAdLoader(media: Media): AdLoader? {
        val pa = createPrimaryAdLoader(media)
        val sa = createSecondaryAdLoader(media)
        if (pa == null && sa == null) {
            return null
        }
        // Without a secondary loader, the primary one is reused if it supports feature 256.
        return MergingAdLoader(
            pa,
            sa ?: pa?.takeIf { it.hasFeature(256) }
        )
    }


    private fun addAnalyticsListeners(player: ZenteMex, analyticsListeners: List<AnalyticsListener>) {
        analyticsListeners.forEach {
            addAnalyticsListener(player, it)
        }
    }

    /**
     * Every add goes through these helpers so that release removes exactly what this session
     * added.
     */
    fun addAnalyticsListener(player: ZenteMex, analyticsListener: AnalyticsListener) {
        analyticsListeners.add(analyticsListener)
        player.addAnalyticsListener(analyticsListener)
    }

    fun addEventListener(player: ZenteMex, eventListener: EventListener) {
        eventListeners.add(eventListener)
        player.addListener(eventListener)
    }

    fun addErrorInterceptor(player: ZenteMex, interceptor: ErrorInterceptor) {
        errorInterceptors.add(interceptor)
        player.addErrorInterceptor(interceptor)
    }

    fun addDataInterceptor(player: ZenteMex, interceptor: DataInterceptor) {
        dataInterceptors.add(interceptor)
        player.addDataInterceptor(interceptor)
    }

    /**
     * Removes only what this session added; the lists are not cleared, so a later release removes
     * the same items again.
     */
    override fun onPlayerReleased(player: ZenteMex) {
        eventListeners.forEach { player.removeListener(it) }
        analyticsListeners.forEach { player.removeAnalyticsListener(it) }
        errorInterceptors.forEach { player.removeErrorInterceptor(it) }
        dataInterceptors.forEach { player.removeDataInterceptor(it) }
    }

    override fun createLoader(player: ZenteMex, source: Source): Loader? = loader
}
