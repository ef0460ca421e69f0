package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.naver.zentemex.logger.Logger

/**
 * Reads come from the selection at the selector's index; state changes such as updates, speed and
 * discontinuities go to every selection so an inactive one can take over without a cold start.
 */
open class CompositeTrackSelection(
    private val selector: Selector,
    private val trackSelections: Array<TrackSelection>,
    private val debugTag: String? = null
) : TrackSelection {
    private val activeSelection: TrackSelection?
        get() {
            val index = selector.index

            return if (index in trackSelections.indices) {
                trackSelections[index]
            } else null
        }

    override fun q(format: Format): Int {
        return activeSelection?.q(format) ?: 0
    }

    override fun length(): Int {
        return activeSelection?.length() ?: 0
    }

    override fun e(): TrackGroup? = activeSelection?.e()

    override fun a(): Int {
        return activeSelection?.a() ?: 0
    }

    override fun h(): Int {
        return activeSelection?.h() ?: 0
    }

    override fun i(): Format? = activeSelection?.i()

    override fun o(): Int = activeSelection?.o() ?: 0

    override fun n(): Any? = activeSelection?.n()

    override fun c() {
        trackSelections.forEach { selection -> selection?.c() }
    }

    override fun p(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: MutableList<out MediaChunk>?,
        mediaChunkIterators: Array<out MediaChunkIterator>?
    ) {
        // With a debug tag each selection is updated and then logged, the active one marked "[O]";
        // without it they are only updated.
        debugTag?.also { tag ->
            val activeIndex = selector.index

            trackSelections.forEachIndexed { index, selection ->
                selection?.run {
                    p(
                        playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators
                    )

                    // slice(0..10) needs a simple class name of at least eleven characters, and
                    // i() must return a format here.
                    Logger.trace(
                        tag,
                        "${if (activeIndex == index) "[O]" else "[ ]"} #$index ${javaClass.simpleName.slice(0..10)}...: " +
                            "selected=${i().height} @${a()}, " +
                            "bufferedDuration=${C.c(bufferedDurationUs)}"
                    )
                }
            }
        } ?: trackSelections.forEach { selection ->
            selection?.p(
                playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators
            )
        }
    }


    override fun b(index: Int): Int = activeSelection?.b(index) ?: 0

    override fun d(index: Int): Int = activeSelection?.d(index) ?: 0

    override fun disable() {
        trackSelections.forEach { selection -> selection?.disable() }
    }

    override fun g(playbackPositionUs: Long, queue: MutableList<out MediaChunk>): Int {
        // Every selection is asked; the largest queue size wins, and a null selection counts as 0.
        return trackSelections.fold(0) { acc: Int, selection: TrackSelection? ->
            val b = selection?.g(playbackPositionUs, queue) ?: 0
            if (b > acc) b else acc
        }
    }

    override fun l(speed: Float) {
        trackSelections.forEach { selection -> selection?.l(speed) }
    }

    override fun k(index: Int): Format? = activeSelection?.k(index)

    override fun f() {
        trackSelections.forEach { selection -> selection?.f() }
    }

    override fun j(index: Int, nowMs: Long): Boolean {
        // Every selection is asked, not only until the first one answers true.
        return trackSelections.fold(false) { acc: Boolean, selection: TrackSelection? ->
            acc or (selection?.j(index, nowMs) ?: false)
        }
    }

    class Factory(
        private val selector: Selector,
        private val factories: List<TrackSelection.Factory>,
        private val debugTag: String? = null
    ) : TrackSelection.Factory {
        override fun b(
            definitions: Array<out TrackSelection.Definition?>,
            bandwidthMeter: BandwidthMeter
        ): Array<TrackSelection?> {
            return TrackSelectionUtil.a(
                definitions,
                object : TrackSelectionUtil.AdaptiveTrackSelectionFactory {
                    override fun a(definition: TrackSelection.Definition?): TrackSelection {
                        // The definition is found by equality in the array; if it is not found, -1
                        // is coerced to 0 and the first slot is used.
                        val dIndex = definitions.indexOfFirst { dfn -> dfn == definition }.coerceAtLeast(0)

                        // Each factory builds a whole array for all definitions and only the
                        // dIndex entry is kept, so each factory runs once per definition.
                        val selections = factories
                            .mapIndexed { index: Int, _ ->
                                factories[index].b(definitions, bandwidthMeter)[dIndex]
                            }
                            .toTypedArray()

                        return CompositeTrackSelection(selector, selections, debugTag)
                    }
                }
            )
        }
    }
}
