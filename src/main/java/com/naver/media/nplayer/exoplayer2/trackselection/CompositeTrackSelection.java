package com.naver.media.nplayer.exoplayer2.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds several track selections for one group and forwards queries to the one picked by the
 * selector. State changes such as enable, disable, speed, update and blacklist are sent to all of
 * them, so every selection stays current for a later switch.
 */
public class CompositeTrackSelection implements ExoTrackSelection {

    private final TrackSelectionSelector trackSelectorSelector;
    private final ExoTrackSelection[] trackSelections;

    private CompositeTrackSelection(TrackSelectionSelector trackSelectorSelector,
                                    ExoTrackSelection[] trackSelections) {
        this.trackSelectorSelector = trackSelectorSelector;
        this.trackSelections = trackSelections;
    }

    @Nullable
    private ExoTrackSelection getActiveTrackSelection() {
        // With no selector, the first selection is active. An index past the end gives null, and
        // the query methods then return 0 or null.
        int selectedIndex = trackSelectorSelector != null
                ? trackSelectorSelector.getSelectedIndex() : 0;
        if (selectedIndex < trackSelections.length) {
            return trackSelections[selectedIndex];
        }
        return null;
    }
    @Override
    public void enable() {
        for (ExoTrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.enable();
            }
        }
    }

    @Override
    public int getSelectedIndex() {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.getSelectedIndex();
    }

    @Override
    public void disable() {
        for (ExoTrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.disable();
            }
        }
    }

    @Override
    public boolean blacklist(int index, long nowMs) {
        boolean result = false;
        ExoTrackSelection activeTrackSelection = getActiveTrackSelection();
        // Every selection blacklists the track, but only the active selection's result is
        // returned.
        for (ExoTrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                boolean canHandle = trackSelection.blacklist(index, nowMs);
                if (activeTrackSelection == trackSelection) {
                    result = canHandle;
                }
            }
        }
        return result;
    }

    @Override
    public Format getFormat(int index) {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? null : selection.getFormat(index);
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.getIndexInTrackGroup(index);
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        for (ExoTrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.onPlaybackSpeed(playbackSpeed);
            }
        }
    }

    @Nullable
    @Override
    public Object getSelectionData() {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? null : selection.getSelectionData();
    }

    @Override
    public int indexOf(int index) {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.indexOf(index);
    }

    @Override
    public TrackGroup getTrackGroup() {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? null : selection.getTrackGroup();
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        int result = 0;
        ExoTrackSelection activeTrackSelection = getActiveTrackSelection();
        // All selections evaluate the queue so that their throttle timestamps advance, but only
        // the active selection's size is used.
        for (ExoTrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                int evaluateResult = trackSelection.evaluateQueueSize(playbackPositionUs, queue);
                if (activeTrackSelection == trackSelection) {
                    result = evaluateResult;
                }
            }
        }
        return result;
    }

    @Override
    public int length() {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.length();
    }

    @Override
    public int getSelectedIndexInTrackGroup() {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.getSelectedIndexInTrackGroup();
    }

    @Override
    public Format getSelectedFormat() {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? null : selection.getSelectedFormat();
    }

    @Override
    public int getSelectionReason() {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.getSelectionReason();
    }

    @Override
    public int indexOf(Format format) {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.indexOf(format);
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        for (ExoTrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
            }
        }
    }

    @Override
    public int getType() {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection == null ? TYPE_UNSET : selection.getType();
    }

    @Override
    public boolean isBlacklisted(int index, long nowMs) {
        ExoTrackSelection selection = getActiveTrackSelection();
        return selection != null && selection.isBlacklisted(index, nowMs);
    }

    public interface TrackSelectionSelector {
        int getSelectedIndex();
    }

    public static class DefaultTrackSelectionSelector implements TrackSelectionSelector {
        private int selectedIndex;

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getSelectedIndex() {
            return selectedIndex;
        }
    }

    public static final class Factory implements ExoTrackSelection.Factory {
        private final TrackSelectionSelector trackSelectorSelector;
        private final ExoTrackSelection.Factory[] trackSelectionFactories;

        public Factory(TrackSelectionSelector trackSelectorSelector,
                       ExoTrackSelection.Factory[] trackSelectionFactories) {
            this.trackSelectorSelector = trackSelectorSelector;
            this.trackSelectionFactories = trackSelectionFactories;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            List<ExoTrackSelection> trackSelectionList = new ArrayList<>();

            boolean haveAdaptiveGroups = false;
            // When any definition has more than one track, only the first such definition is
            // passed to each factory, so each factory yields one selection per factory for that
            // adaptive group.
            ExoTrackSelection.Definition[] tmp = new ExoTrackSelection.Definition[1];
            for (ExoTrackSelection.Definition definition : definitions) {
                if (definition != null && definition.tracks.length > 1) {
                    tmp[0] = definition;
                    haveAdaptiveGroups = true;
                    break;
                }
            }

            for (ExoTrackSelection.Factory trackSelectionFactory : trackSelectionFactories) {
                List<ExoTrackSelection> result =
                        Arrays.asList(trackSelectionFactory.createTrackSelections(haveAdaptiveGroups ? tmp : definitions, bandwidthMeter, mediaPeriodId, timeline));
                trackSelectionList.addAll(result);
            }
            // Every composite shares the same underlying selection instances, even when there are
            // several definitions.
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions,
                    definition -> createCompositeTrackSelection(trackSelectionList, definition));
        }

        private ExoTrackSelection createCompositeTrackSelection(List trackSelectionList, ExoTrackSelection.Definition definition) {
            ExoTrackSelection[] trackSelections = new ExoTrackSelection[trackSelectionList.size()];
            trackSelectionList.toArray(trackSelections);
            return  new CompositeTrackSelection(trackSelectorSelector, trackSelections);
        }
    }
}
