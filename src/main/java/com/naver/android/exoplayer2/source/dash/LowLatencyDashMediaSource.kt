/*
 * Wraps a single DashMediaSource as the only child of a CompositeMediaSource, so the player gets a
 * source of its own type that still behaves like DASH. Preparing registers the child, and each
 * timeline the child reports is passed up unchanged. Periods are created and released directly on
 * the child. The nested Factory sets up an inner DashMediaSource.Factory, and each
 * createMediaSource call wraps a newly built DASH source.
 */
package com.naver.android.exoplayer2.source.dash

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.CompositeMediaSource
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * The DASH source [com.naver.zentemex.player.ExoPlayer] uses for ultra-low-latency live streams.
 * ExoPlayer 2.14's [DashMediaSource] is final, so this one wraps a [DashMediaSource] built with the
 * same settings; that player tells it apart by type and does the live-edge catch-up itself.
 */
class LowLatencyDashMediaSource private constructor(
    private val source: DashMediaSource
) : CompositeMediaSource<Void?>() {

    override fun getMediaItem(): MediaItem = source.mediaItem

    /**
     * super must run first: CompositeMediaSource keeps the transfer listener and sets up its event
     * handler there, and prepareChildSource relies on both. The child id is null because there is
     * only one child to tell apart.
     */
    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        super.prepareSourceInternal(mediaTransferListener)
        prepareChildSource(null, source)
    }

    /**
     * The child's timeline is forwarded as it is, so the windows, the live edge and the duration
     * the player sees are exactly those of the DASH source.
     */
    override fun onChildSourceInfoRefreshed(id: Void?, mediaSource: MediaSource, timeline: Timeline) {
        refreshSourceInfo(timeline)
    }

    /**
     * Periods belong to the child, so releasePeriod below has to hand each one back to the same
     * child.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        source.createPeriod(id, allocator, startPositionUs)

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        source.releasePeriod(mediaPeriod)
    }

    class Factory(dataSourceFactory: DataSource.Factory) {
        private val factory = DashMediaSource.Factory(dataSourceFactory)

        /**
         * With overridesManifest true, the given delay is used instead of the delay the manifest
         * suggests; with false, it applies only when the manifest gives none.
         */
        fun setLivePresentationDelayMs(livePresentationDelayMs: Long, overridesManifest: Boolean) = apply {
            @Suppress("DEPRECATION")
            factory.setLivePresentationDelayMs(livePresentationDelayMs, overridesManifest)
        }

        fun setDrmSessionManager(drmSessionManager: DrmSessionManager?) = apply {
            factory.setDrmSessionManager(drmSessionManager)
        }

        /**
         * Each call builds a new DashMediaSource from the factory's settings at that moment, so
         * the setters above must be called first.
         */
        fun createMediaSource(mediaItem: MediaItem): LowLatencyDashMediaSource =
            LowLatencyDashMediaSource(factory.createMediaSource(mediaItem))
    }
}
