package com.naver.zentemex

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.NeloAnalytics
import com.naver.zentemex.analytics.audio.AudioAnalytics
import com.naver.zentemex.analytics.pcpt.PlayCountAnalytics
import com.naver.zentemex.analytics.pcpt.PlayTimeAnalytics
import com.naver.zentemex.analytics.qoe.QoeAnalytics
import com.naver.zentemex.analytics.trackings.TrackingAnalytics
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.createDefaultLiveProvider
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.isJapanRegion

/**
 * Session that wires live, playback-param and analytics factories for each media; every analytics
 * hook is open so a subclass can drop or replace one.
 */
open class SupportPlaybackSession : DefaultPlaybackSession() {

    override fun createLiveProvider(media: Media): LiveProvider? {
        return createDefaultLiveProvider(media)
    }

    override fun createPlaybackParams(media: Media): PlaybackParams? {
        return SupportPlaybackParamsFactory().create(media)
    }

    /**
     * Factories returning null are dropped by listOfNotNull, so a subclass disables a listener by
     * returning null; NeloAnalytics is always appended last.
     */
    override fun createAnalyticsListeners(media: Media): List<AnalyticsListener> {
        return mutableListOf<AnalyticsListener>().apply {
            addAll(
                listOfNotNull(
                    createQoeAnalytics(media),
                    createPlayCountAnalytics(media),
                    createPlayTimeAnalytics(media),
                    createTrackingAnalytics(media),
                    createAudioAnalytics(media)
                )
            )
            add(NeloAnalytics())
        }
    }

    open fun createTrackingAnalytics(media: Media): AnalyticsListener? =
        TrackingAnalytics()

    /**
     * No QoE listener for media in the Japan region.
     */
    open fun createQoeAnalytics(media: Media): AnalyticsListener? =
        if (media.isJapanRegion()) {
            null
        } else {
            QoeAnalytics(
                context,
                sid = ZenteMex.installedConfigurationOrThrow.serviceId
            )
        }

    /**
     * Play counting applies only to non-live media whose meta does not disable it.
     */
    open fun createPlayCountAnalytics(media: Media): AnalyticsListener? =
        if (!media.isLive && !media.meta.isPlayCountDisabled) {
            PlayCountAnalytics(
                context,
                sid = ZenteMex.installedConfigurationOrThrow.serviceId
            )
        } else {
            null
        }

    /**
     * Same rules as play counting, plus no play time for the Japan region.
     */
    open fun createPlayTimeAnalytics(media: Media): AnalyticsListener? =
        if (!media.isLive && !media.meta.isPlayCountDisabled && !media.isJapanRegion()) {
            PlayTimeAnalytics(
                context,
                sid = ZenteMex.installedConfigurationOrThrow.serviceId
            )
        } else {
            null
        }

    /**
     * Live media gets no audio analytics.
     */
    open fun createAudioAnalytics(media: Media): AnalyticsListener? =
        if (!media.isLive) {
            AudioAnalytics(
                context,
                sid = ZenteMex.installedConfigurationOrThrow.serviceId
            )
        } else {
            null
        }
}
