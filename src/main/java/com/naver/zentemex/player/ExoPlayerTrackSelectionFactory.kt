package com.naver.zentemex.player

import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.naver.zentemex.player.trackselection.TrackSelectionDelegate
import com.naver.zentemex.player.trackselection.createTrackSelectionFactory

class ExoPlayerTrackSelectionFactory(
        private val params: PlaybackParams,
        private val delegate: TrackSelectionDelegate
) : () -> ExoTrackSelection.Factory {
    /**
     * Each call builds a new bandwidth-based factory from the same params and delegate.
     */
    override fun invoke() = createTrackSelectionFactory(params, delegate)
}
