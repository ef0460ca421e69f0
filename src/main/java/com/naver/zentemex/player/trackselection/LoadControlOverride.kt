package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.Allocator

/**
 * Wraps a LoadControl and can override its start-playback and keep-loading decisions with fixed
 * buffer durations; calls not overridden go to the wrapped instance.
 */
class LoadControlOverride(
    private val loadControl: LoadControl
) : LoadControl {

    private var isLoading: Boolean = false
    private var minBufferUs: Long = C.TIME_UNSET
    private var maxBufferUs: Long = C.TIME_UNSET
    private var bufferForPlaybackUs: Long = C.TIME_UNSET
    private var bufferForPlaybackAfterRebufferUs: Long = C.TIME_UNSET

    /**
     * Puts every duration back to TIME_UNSET, so every decision goes back to the wrapped load
     * control.
     */
    fun reset() {
        setBufferDurations()
    }

    fun setBufferDurations(
        minBufferMs: Long = C.TIME_UNSET,
        maxBufferMs: Long = C.TIME_UNSET,
        bufferForPlaybackMs: Long = C.TIME_UNSET,
        bufferForPlaybackAfterRebufferMs: Long = C.TIME_UNSET
    ) {
        // TIME_UNSET passes through the conversion unchanged, so an omitted argument stays unset.
        minBufferUs = C.msToUs(minBufferMs)
        maxBufferUs = C.msToUs(maxBufferMs)
        bufferForPlaybackUs = C.msToUs(bufferForPlaybackMs)
        bufferForPlaybackAfterRebufferUs = C.msToUs(bufferForPlaybackAfterRebufferMs)
    }

    override fun retainBackBufferFromKeyframe(): Boolean {
        return loadControl.retainBackBufferFromKeyframe()
    }

    override fun getBackBufferDurationUs(): Long {
        return loadControl.getBackBufferDurationUs()
    }

    override fun getAllocator(): Allocator {
        return loadControl.getAllocator()
    }

    override fun onStopped() {
        loadControl.onStopped()
    }

    override fun onReleased() {
        loadControl.onReleased()
    }

    override fun onTracksSelected(
        renderers: Array<Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>
    ) {
        loadControl.onTracksSelected(renderers, trackGroups, trackSelections)
    }

    override fun shouldStartPlayback(
        bufferedDurationUs: Long,
        playbackSpeed: Float,
        rebuffering: Boolean,
        targetLiveOffsetUs: Long
    ): Boolean {
        // The override applies only when both playback thresholds are set; otherwise the wrapped
        // control decides.
        val minBufferDurationUs: Long = when {
            bufferForPlaybackUs != C.TIME_UNSET && bufferForPlaybackAfterRebufferUs != C.TIME_UNSET -> {
                if (rebuffering) bufferForPlaybackAfterRebufferUs else bufferForPlaybackUs
            }
            else -> return loadControl.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs)
        }
        // A threshold of zero or less allows playback to start at once.
        return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs
    }

    override fun onPrepared() {
        // Clears the loading state so a new preparation does not inherit the previous one.
        isLoading = false
        loadControl.onPrepared()
    }

    override fun shouldContinueLoading(playbackPositionUs: Long, bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        // Still called when overridden, so the wrapped control sees every query.
        val shouldContinueLoading = loadControl.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)
        if (minBufferUs == C.TIME_UNSET || maxBufferUs == C.TIME_UNSET) {
            isLoading = shouldContinueLoading
            return shouldContinueLoading
        }

        // Starts loading below minBufferUs and keeps loading until maxBufferUs is reached.
        when {
            // Between the two bounds the previous state is kept, giving hysteresis. Example: min
            // 15s, max 50s, loading starts at 14s buffered and continues through 49s.
            bufferedDurationUs < minBufferUs -> isLoading = true
            bufferedDurationUs >= maxBufferUs -> isLoading = false
        }
        return isLoading
    }
}
