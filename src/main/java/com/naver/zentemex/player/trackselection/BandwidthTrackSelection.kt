package com.naver.zentemex.player.trackselection

import com.google.common.collect.ImmutableList
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.quality.resolutionForBitrate

/**
 * Adaptive selection that lets the delegate override the chosen track, and falls back to the
 * delegate's lowest allowed track when nothing at all was accepted in an update.
 */
internal class BandwidthTrackSelection(
    private val trackSelectionDelegate: TrackSelectionDelegate,
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    bandwidthMeter: BandwidthMeter,
    minDurationForQualityIncreaseMs: Long,
    maxDurationForQualityDecreaseMs: Long,
    minDurationToRetainAfterDiscardMs: Long,
    bandwidthFraction: Float,
    bufferedFractionToLiveEdgeForQualityIncrease: Float,
    adaptationCheckpoints: List<AdaptiveTrackSelection.AdaptationCheckpoint>,
    clock: Clock = Clock.DEFAULT
) : AdaptiveTrackSelection(
    group,
    tracks,
    type,
    bandwidthMeter,
    minDurationForQualityIncreaseMs,
    maxDurationForQualityDecreaseMs,
    minDurationToRetainAfterDiscardMs,
    bandwidthFraction,
    bufferedFractionToLiveEdgeForQualityIncrease,
    adaptationCheckpoints,
    clock
) {
    /**
     * Builds BandwidthTrackSelection with the same tuning values the parent factory receives, so
     * both read one configuration.
     */
    internal class Factory(
        private val trackSelectionDelegate: TrackSelectionDelegate,
        private val minDurationForQualityIncreaseMs: Int = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
        private val maxDurationForQualityDecreaseMs: Int = AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
        private val minDurationToRetainAfterDiscardMs: Int = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
        private val bandwidthFraction: Float = AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION,
        private val bufferedFractionToLiveEdgeForQualityIncrease: Float = AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
        private val clock_: Clock = Clock.DEFAULT
    ) : AdaptiveTrackSelection.Factory(
        minDurationForQualityIncreaseMs,
        maxDurationForQualityDecreaseMs,
        minDurationToRetainAfterDiscardMs,
        bandwidthFraction,
        bufferedFractionToLiveEdgeForQualityIncrease,
        clock_
    ) {
        public override fun createAdaptiveTrackSelection(
            group: TrackGroup,
            tracks: IntArray,
            type: Int,
            bandwidthMeter: BandwidthMeter,
            adaptationCheckpoints: ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>
        ): AdaptiveTrackSelection {
            return BandwidthTrackSelection(
                trackSelectionDelegate,
                group, tracks, type, bandwidthMeter,
                minDurationForQualityIncreaseMs.toLong(),
                maxDurationForQualityDecreaseMs.toLong(),
                minDurationToRetainAfterDiscardMs.toLong(),
                bandwidthFraction,
                bufferedFractionToLiveEdgeForQualityIncrease,
                adaptationCheckpoints, clock_
            )
        }
    }

    /**
     * Delegate's choice for the latest update; null means the adaptive logic's own choice stands.
     */
    private var currentSelection: TrackSelectionDelegate.Selection? = null
    private var effectiveBitrate = 0L
    /**
     * Formats accepted by canSelectFormat during the current update; cleared at its start so an
     * empty set means the adaptive pass accepted nothing.
     */
    private val acceptedFormats = mutableSetOf<Format>()

    val hasNoSelection: Boolean
        get() = currentSelection == null

    override fun getSelectedIndex(): Int {
        // A delegate selection wins over the adaptive index for as long as it is set.
        return currentSelection?.index ?: super.getSelectedIndex()
    }

    override fun getSelectionData(): Any? {
        val selection = currentSelection
        return if (selection != null) selection.data else super.getSelectionData()
    }

    override fun getSelectionReason(): Int {
        return currentSelection?.reason ?: super.getSelectionReason()
    }

    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>,
        mediaChunkIterators: Array<MediaChunkIterator>
    ) {
        // Taken before the delegate runs so the log only reports real index changes.
        val prevIndex = getSelectedIndex()
        acceptedFormats.clear()
        // The delegate runs before super, so the adaptive pass inside super sees this update's
        // selection through the overridden getters.
        val selection = trackSelectionDelegate.selectTrack(
            this, playbackPositionUs, bufferedDurationUs, availableDurationUs,
            queue, mediaChunkIterators
        )
        currentSelection = selection
        // Calls canSelectFormat for candidate formats, which fills acceptedFormats.
        super.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators)

        // Fall back to the lowest allowed track when neither the delegate nor the adaptive logic accepted a format.
        var finalSelection = currentSelection
        if (finalSelection == null && acceptedFormats.isEmpty()) {
            finalSelection = trackSelectionDelegate.selectAllowedLowest(this)
        }
        currentSelection = finalSelection

        if (Logger.isEnabled()) {
            val index = getSelectedIndex()
            val reason = finalSelection?.reasonDescription ?: "default"
            if (index != prevIndex) {
                val format = getFormat(index)
                // A negative width or height means unknown, so the resolution is estimated from
                // the bitrate instead.
                val resolution = if (format.width >= 0 && format.height >= 0) "${format.width}x${format.height}" else "resolution=${resolutionForBitrate(format.bitrate.toLong())}"
                Logger.info(
                    "TrackSelection",
                    "selection changed: $resolution #$index <- #$prevIndex by `$reason` " +
                        "availableDuration=${C.usToMs(availableDurationUs)} " +
                        "audio-only=${trackSelectionDelegate.allowAudioTracks} " +
                        "viewport=${trackSelectionDelegate.viewportHeight}x${trackSelectionDelegate.viewportWidth}"
                )
            }
        }
    }

    public override fun canSelectFormat(format: Format, trackBitrate: Int, effectiveBitrate: Long): Boolean {
        // Kept so later code can read the bandwidth estimate passed in on the latest check.
        this.effectiveBitrate = effectiveBitrate
        // The delegate returns null to defer, in which case the adaptive rule decides.
        val accept = trackSelectionDelegate.evaluateFormat(this, format, trackBitrate) ?: super.canSelectFormat(format, trackBitrate, effectiveBitrate)
        if (accept) {
            acceptedFormats += format
        }
        return accept
    }
}
