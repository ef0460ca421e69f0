package com.naver.media.nplayer.exoplayer2.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;

public class FixedBitrateTrackSelection extends BaseTrackSelection {

    public static final class Factory implements ExoTrackSelection.Factory {
        private final int bitrate;

        public Factory(int bitrate) {
            this.bitrate = bitrate;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(
                    definitions,
                    definition -> createTrackSelection(definition));
        }

        private ExoTrackSelection createTrackSelection(ExoTrackSelection.Definition definition) {
            return new FixedBitrateTrackSelection(definition.group, definition.tracks, bitrate);
        }
    }

    private final int bitrate;
    private int selectedIndex;

    public FixedBitrateTrackSelection(TrackGroup group, int[] tracks, int bitrate) {
        super(group, tracks);
        this.bitrate = bitrate;
        // The initial choice is made at construction and is recomputed on every
        // updateSelectedTrack call.
        selectedIndex = findClosestBitrateIndex();
    }

    private int findClosestBitrateIndex() {
        int closetIndex = 0;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < length; i++) {
            Format format = getFormat(i);
            int diff = Math.abs(format.bitrate - bitrate);
            // Strict less-than means ties keep the lowest index.
            if (diff < min) {
                min = diff;
                closetIndex = i;
            }
        }
        return closetIndex;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return C.SELECTION_REASON_MANUAL;
    }

    @Nullable
    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs,
                           long bufferedDurationUs,
                           long availableDurationUs,
                           List<? extends MediaChunk> queue,
                           MediaChunkIterator[] mediaChunkIterators) {
        selectedIndex = findClosestBitrateIndex();
    }
}
