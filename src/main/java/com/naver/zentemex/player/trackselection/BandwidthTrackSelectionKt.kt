package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.naver.zentemex.player.PlaybackParams

/**
 * Maps the playback parameters onto the factory; the clock keeps its default.
 */
fun createTrackSelectionFactory(
    params: PlaybackParams,
    trackSelectionDelegate: TrackSelectionDelegate
): ExoTrackSelection.Factory = BandwidthTrackSelection.Factory(
    trackSelectionDelegate = trackSelectionDelegate,
    minDurationForQualityIncreaseMs = params.minDurationForQualityIncreaseMs,
    maxDurationForQualityDecreaseMs = params.maxDurationForQualityDecreaseMs,
    minDurationToRetainAfterDiscardMs = params.minDurationToRetainAfterDiscardMs,
    bandwidthFraction = params.bandwidthFraction,
    bufferedFractionToLiveEdgeForQualityIncrease = params.bufferedFractionToLiveEdgeForQualityIncrease
)
