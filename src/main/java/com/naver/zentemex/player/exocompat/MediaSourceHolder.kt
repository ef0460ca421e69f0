package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.util.Util
import com.naver.zentemex.player.quality.TrackBundle
import java.io.IOException

/**
 * Prepares one progressive source and reports its tracks or a load error to the callback.
 */
internal class MediaSourceHolder(
        private val progressiveMediaSource: ProgressiveMediaSource,
        private val allocator: DefaultAllocator,
        private val callback: Callback
) : MediaSourceEventListener, MediaPeriod.Callback {

    interface Callback {
        fun onTracksReady(trackBundle: TrackBundle)
        fun onError(error: Throwable)
    }

    /**
     * Null until the source reports a timeline, and null again after release.
     */
    private var mediaPeriod: MediaPeriod? = null

    private val sourceCaller = object : MediaSource.MediaSourceCaller {
        override fun onSourceInfoRefreshed(mediaSource: MediaSource, timeline: Timeline) {
            if (mediaPeriod != null) return
            val source = mediaSource.createPeriod(
                    MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0)),
                    allocator,
                    0L
            )
            source.prepare(this@MediaSourceHolder, 0L)
            mediaPeriod = source
        }
    }

    /**
     * wasCanceled is not checked, so a canceled load is reported as an error too. This can fire
     * more than once.
     */
    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo,
                   mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        callback.onError(error)
    }

    fun prepare() {
        progressiveMediaSource.addEventListener(Util.createHandlerForCurrentOrMainLooper(), this)
        progressiveMediaSource.prepareSource(sourceCaller, null)
    }

    /**
     * Can run before any period exists. mediaPeriod is cleared, so a second call does not touch
     * the old period.
     */
    fun release() {
        progressiveMediaSource.removeEventListener(this)
        progressiveMediaSource.releaseSource(sourceCaller)
        mediaPeriod?.let { progressiveMediaSource.releasePeriod(it) }
        mediaPeriod = null
    }

    override fun onPrepared(mediaPeriod: MediaPeriod) {
        val trackGroupArray = mediaPeriod.trackGroups
        // An empty bundle is reported as an error, so onTracksReady never receives an empty
        // TrackBundle.
        val trackInfo = trackGroupArray.toTrackBundle().takeIf { !it.isEmpty }
        if (trackInfo != null) {
            callback.onTracksReady(trackInfo)
        } else {
            callback.onError(IllegalStateException("No Track"))
        }
    }

    override fun onContinueLoadingRequested(source: MediaPeriod) {
    }
}
