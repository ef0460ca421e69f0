package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.BandwidthMeter

/**
 * Selection that always picks the track whose bitrate is nearest the requested one and ignores
 * bandwidth and buffer state.
 */
internal class FixedTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    private val bitrate: Int
) : BaseTrackSelection(group, *tracks.copyOf()) {

    internal class Factory(private val bitrate: Int) : ExoTrackSelection.Factory {
        override fun createTrackSelections(
            definitions: Array<ExoTrackSelection.Definition>,
            bandwidthMeter: BandwidthMeter,
            mediaPeriodId: MediaSource.MediaPeriodId,
            timeline: Timeline
        ): Array<ExoTrackSelection> {
            // Each definition with tracks gets its own FixedTrackSelection built with the same
            // target bitrate.
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions, object : TrackSelectionUtil.AdaptiveTrackSelectionFactory {
                override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition) = FixedTrackSelection(
                    definition.group, definition.tracks, bitrate
                )
            })
        }
    }

    private var selectedIndex: Int = findClosestTrackIndex()

    override fun getSelectedIndex(): Int = selectedIndex

    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>,
        mediaChunkIterators: Array<MediaChunkIterator>
    ) {
        // Computed again each update; the result depends only on the formats and the target
        // bitrate, so it stays the same.
        selectedIndex = findClosestTrackIndex()
    }

    override fun getSelectionData(): Any? = null

    // Manual selection reason.
    override fun getSelectionReason(): Int = 2

    /**
     * On a tie the lower index is kept, since only a strictly smaller distance replaces it.
     * Example: bitrates 500k, 1000k and target 750k pick index 0. With no tracks, index 0 is
     * returned.
     */
    private fun findClosestTrackIndex(): Int {
        var fixBitrateForClosestTrackIndex: Int = 0
        var distance: Int = Int.MAX_VALUE

        for (i: Int in 0 until (length)) {
            val f: Format = getFormat(i)
            val d: Int = Math.abs(f.bitrate - bitrate);
            if (d < distance) {
                distance = d
                fixBitrateForClosestTrackIndex = i
            }
        }
        return fixBitrateForClosestTrackIndex
    }
}
