package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.Allocator

/**
 * Queries go to one control chosen by the selector's index, while lifecycle and track callbacks go
 * to every control so each stays in step with the player.
 */
class CompositeLoadControl(
    private val selector: Selector,
    private val loadControls: List<LoadControl>
) : LoadControl {
    private val activeControl: LoadControl?
        get() {
            val index = selector.index

            // An index outside the list means no active control; queries then fall back to null, 0
            // or false.
            return if (index in loadControls.indices) {
                loadControls[index]
            } else null
        }

    // The player needs an allocator even when no control is active, so the first one's is given.
    override fun getAllocator(): Allocator = (activeControl ?: loadControls.first()).allocator

    override fun getBackBufferDurationUs(): Long = activeControl?.backBufferDurationUs ?: 0L

    override fun retainBackBufferFromKeyframe(): Boolean {
        return activeControl?.retainBackBufferFromKeyframe() ?: false
    }

    override fun onPrepared() {
        // Every control is told, not only the active one, so a later switch finds it already
        // prepared.
        loadControls.forEach { loadControl -> loadControl.onPrepared() }
    }

    override fun onReleased() {
        loadControls.forEach { loadControl -> loadControl.onReleased() }
    }

    override fun onStopped() {
        loadControls.forEach { loadControl -> loadControl.onStopped() }
    }

    override fun onTracksSelected(
        renderers: Array<out Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection>
    ) {
        loadControls.forEach { loadControl ->
            loadControl.onTracksSelected(renderers, trackGroups, trackSelections)
        }
    }

    /**
     * With no active control this returns false, so playback does not start.
     */
    override fun shouldStartPlayback(bufferedDurationUs: Long, playbackSpeed: Float, rebuffering: Boolean, targetLiveOffsetUs: Long): Boolean {
        return activeControl?.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs) ?: false
    }

    override fun shouldContinueLoading(playbackPositionUs: Long, bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        return activeControl?.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed) ?: false
    }
}
