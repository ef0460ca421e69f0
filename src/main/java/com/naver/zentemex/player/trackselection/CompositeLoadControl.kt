package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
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
            val index = selector.selectedIndex()

            // An index outside the list means no active control; queries then fall back to null, 0
            // or false.
            return if (index in loadControls.indices) {
                loadControls[index]
            } else null
        }

    override fun e(): Allocator? = activeControl?.e()

    override fun d(): Long = activeControl?.d() ?: 0L

    override fun a(): Boolean {
        return activeControl?.a() ?: false
    }

    override fun onPrepared() {
        // Every control is told, not only the active one, so a later switch finds it already
        // prepared.
        loadControls.forEach { loadControl -> loadControl.onPrepared() }
    }

    override fun c() {
        loadControls.forEach { loadControl -> loadControl.c() }
    }

    override fun onStopped() {
        loadControls.forEach { loadControl -> loadControl.onStopped() }
    }

    override fun g(
        renderers: Array<out Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        loadControls.forEach { loadControl ->
            loadControl.g(renderers, trackGroups, trackSelections)
        }
    }

    /**
     * With no active control this returns false, so playback does not start.
     */
    override fun b(bufferedDurationUs: Long, playbackSpeed: Float, rebuffering: Boolean): Boolean {
        return activeControl?.b(bufferedDurationUs, playbackSpeed, rebuffering) ?: false
    }

    override fun f(bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        return activeControl?.f(bufferedDurationUs, playbackSpeed) ?: false
    }
}
