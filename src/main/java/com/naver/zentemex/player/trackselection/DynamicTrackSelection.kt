package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.naver.exoplayer.bola.BolaLoadControl
import com.naver.exoplayer.bola.BolaTrackSelection
import com.naver.zentemex.logger.Logger

import kotlin.jvm.JvmStatic

/**
 * Starts on the startup selection (index 0) and moves to the steady one (index 1) once conditions
 * hold; a discontinuity moves it back.
 */
class DynamicTrackSelection(
    private val startupTrackSelection: TrackSelection,
    private val steadyTrackSelection: TrackSelection,
    private val debugTag: String? = null,
    private val selector: DefaultSelector = DefaultSelector()
) : CompositeTrackSelection(selector, arrayOf(startupTrackSelection, steadyTrackSelection), debugTag) {
    private var steady = false

    /**
     * Only a BandwidthTrackSelection can report stability; any other startup selection counts as
     * always stable.
     */
    private val bandwidthSelection: BandwidthTrackSelection? = startupTrackSelection as? BandwidthTrackSelection

    private val isBandwidthStable: Boolean
        get() = bandwidthSelection?.isStable() ?: true

    private fun setSteady(steady: Boolean) {
        // Returns early so the log and selector call happen only on a real change.
        if (this.steady == steady) return

        this.steady = steady
        debugTag?.run { Logger.info(this, "steady state=$steady") }
        selector.selectedIndex = if (steady) 1 else 0
    }

    override fun c() {
        // Every child gets the discontinuity before the startup selection is made active again.
        super.c()

        debugTag?.run { Logger.trace(this, "onDiscontinuity") }

        setSteady(false)
    }

    override fun p(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: MutableList<out MediaChunk>?,
        mediaChunkIterators: Array<out MediaChunkIterator>?
    ) {
        // Both selections are updated first, so the comparison below sees their current choices.
        super.p(
            playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators
        )

        // Switch to the steady selection once it picks no higher track than the startup one.
        if (!steady && isBandwidthStable && steadyTrackSelection.a() <= startupTrackSelection.a()) {
            debugTag?.run { Logger.trace(this, "let steady: BOLA=#${steadyTrackSelection.a()}, BANDWIDTH=#${startupTrackSelection.a()}") }

            setSteady(true)
        }
    }

    companion object {
        @JvmStatic
        fun createLoadControlAndFactory(
            bandwidthTrackSelectionFactory: TrackSelection.Factory,
            trackFilter: BolaTrackSelection.TrackFilter = BolaTrackSelection.ALLOW_ALL,
            minimumBufferMs: Long = 30000,
            bufferForPlaybackMs: Long = 2500,
            bufferForPlaybackAfterRebufferMs: Long = 5000,
            forcedSwitchToNextReplacementThresholdMs: Int = -1,
            debugTag: String? = null
        ): Pair<LoadControl, TrackSelection.Factory> {
            // Allocator of 65536-byte segments; the BOLA track selection gets the same
            // minimumBufferMs as this load control.
            val bolaLoadControl = BolaLoadControl(
                DefaultAllocator(true, 65536),
                minimumBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs,
                forcedSwitchToNextReplacementThresholdMs,
                true
            )

            // The bandwidth factory fills index 0 (startup) and the BOLA factory index 1 (steady).
            val trackSelectionFactory = Factory(
                bandwidthTrackSelectionFactory,
                BolaTrackSelection.Factory(minimumBufferMs, trackFilter),
                debugTag
            )

            // The caller must use this load control and this factory together.
            return bolaLoadControl to trackSelectionFactory
        }
    }

    class Factory(
        private val bandwidthTrackSelectionFactory: TrackSelection.Factory,
        private val bolaTrackSelectionFactory: TrackSelection.Factory,
        private val debugTag: String? = null
    ) : TrackSelection.Factory {
        override fun b(definitions: Array<out TrackSelection.Definition?>, bandwidthMeter: BandwidthMeter): Array<TrackSelection?> {
            return TrackSelectionUtil.a(
                definitions,
                object : TrackSelectionUtil.AdaptiveTrackSelectionFactory {
                    override fun a(definition: TrackSelection.Definition?): TrackSelection {
                        // An unmatched definition falls back to index 0, as in the composite
                        // factory.
                        val dIndex = definitions.indexOfFirst { dfn -> dfn == definition }.coerceAtLeast(0)

                        return DynamicTrackSelection(
                            bandwidthTrackSelectionFactory.b(definitions, bandwidthMeter)[dIndex],
                            bolaTrackSelectionFactory.b(definitions, bandwidthMeter)[dIndex],
                            debugTag
                        )
                    }
                }
            )
        }
    }
}
