package com.naver.media.nplayer.exoplayer2.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;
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
public class CompositeTrackSelection implements TrackSelection {

    private final TrackSelectionSelector trackSelectorSelector;
    private final TrackSelection[] trackSelections;

    private CompositeTrackSelection(TrackSelectionSelector trackSelectorSelector,
                                    TrackSelection[] trackSelections) {
        this.trackSelectorSelector = trackSelectorSelector;
        this.trackSelections = trackSelections;
    }

    @Nullable
    private TrackSelection getActiveTrackSelection() {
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
    public void a() {
        for (TrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.a();
            }
        }
    }

    @Override
    public int b() {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.b();
    }

    @Override
    public void c() {
        for (TrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.c();
            }
        }
    }

    @Override
    public boolean blacklist(int index, long nowMs) {
        boolean result = false;
        TrackSelection activeTrackSelection = getActiveTrackSelection();
        // Every selection blacklists the track, but only the active selection's result is
        // returned.
        for (TrackSelection trackSelection : trackSelections) {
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
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? null : selection.getFormat(index);
    }

    @Override
    public int f(int index) {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.f(index);
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        for (TrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.onPlaybackSpeed(playbackSpeed);
            }
        }
    }

    @Nullable
    @Override
    public Object getSelectionData() {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? null : selection.getSelectionData();
    }

    @Override
    public int j(int index) {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.j(index);
    }

    @Override
    public TrackGroup getTrackGroup() {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? null : selection.getTrackGroup();
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        int result = 0;
        TrackSelection activeTrackSelection = getActiveTrackSelection();
        // All selections evaluate the queue so that their throttle timestamps advance, but only
        // the active selection's size is used.
        for (TrackSelection trackSelection : trackSelections) {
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
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.length();
    }

    @Override
    public int m() {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.m();
    }

    @Override
    public Format getSelectedFormat() {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? null : selection.getSelectedFormat();
    }

    @Override
    public int o() {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.o();
    }

    @Override
    public int indexOf(Format format) {
        TrackSelection selection = getActiveTrackSelection();
        return selection == null ? 0 : selection.indexOf(format);
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        for (TrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
            }
        }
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

    public static final class Factory implements TrackSelection.Factory {
        private final TrackSelectionSelector trackSelectorSelector;
        private final TrackSelection.Factory[] trackSelectionFactories;

        public Factory(TrackSelectionSelector trackSelectorSelector,
                       TrackSelection.Factory[] trackSelectionFactories) {
            this.trackSelectorSelector = trackSelectorSelector;
            this.trackSelectionFactories = trackSelectionFactories;
        }

        @Override
        public TrackSelection[] createTrackSelections(TrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter) {
            List<TrackSelection> trackSelectionList = new ArrayList<>();

            boolean haveAdaptiveGroups = false;
            // When any definition has more than one track, only the first such definition is
            // passed to each factory, so each factory yields one selection per factory for that
            // adaptive group.
            Definition[] tmp = new Definition[1];
            for (Definition definition : definitions) {
                if (definition != null && definition.tracks.length > 1) {
                    tmp[0] = definition;
                    haveAdaptiveGroups = true;
                    break;
                }
            }

            for (TrackSelection.Factory trackSelectionFactory : trackSelectionFactories) {
                List<TrackSelection> result =
                        Arrays.asList(trackSelectionFactory.createTrackSelections(haveAdaptiveGroups ? tmp : definitions, bandwidthMeter));
                trackSelectionList.addAll(result);
            }
            // Every composite shares the same underlying selection instances, even when there are
            // several definitions.
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions,
                    definition -> createCompositeTrackSelection(trackSelectionList, definition));
        }

        private TrackSelection createCompositeTrackSelection(List trackSelectionList, TrackSelection.Definition definition) {
            TrackSelection[] trackSelections = new TrackSelection[trackSelectionList.size()];
            trackSelectionList.toArray(trackSelections);
            return  new CompositeTrackSelection(trackSelectorSelector, trackSelections);
        }
    }
}
