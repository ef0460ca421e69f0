package com.naver.media.nplayer.exoplayer2.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.naver.media.exoplayer.trackselector.TrackSelectionParams;
import com.naver.media.exoplayer.trackselector.trackselection.BufferTrackSelection;
import com.naver.media.nplayer.Debug;

import java.util.List;

@Deprecated
public class BufferAdaptiveTrackSelection extends BufferTrackSelection {

    /**
     * The tag is taken from BandwidthAdaptiveTrackSelection, so log lines from this class appear
     * under that class's tag.
     */
    private static final String TAG = Debug.getTagName(BandwidthAdaptiveTrackSelection.class);
    private static final boolean DEBUG_ENABLED = false;

    public static final int DEFAULT_MAX_WIDTH = Integer.MAX_VALUE;
    public static final int DEFAULT_MAX_HEIGHT = Integer.MAX_VALUE;

    /** Factory for {@link BufferAdaptiveTrackSelection} instances. */
    public static final class Factory implements ExoTrackSelection.Factory {

        private final BandwidthMeter bandwidthMeter;
        private final int minDurationForQualityIncreaseMs;
        private final int maxDurationForQualityDecreaseMs;
        private final int minDurationToRetainAfterDiscardMs;
        private final float bandwidthFraction;
        private final float bufferFraction;
        private final long minTimeBetweenEvaluationMs;
        private final int minBufferMs;
        private final int maxBufferMs;
        private final int bufferForPlaybackMs;
        private final int maxWidth;
        private final int maxHeight;
        @Nullable private final TrackSelectionParams trackSelectionParams;
        private final Clock clock;

        /**
         * Creates an instance with default values.
         *
         * @param bandwidthMeter Provides an estimate of the currently available bandwidth.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
            // These literals match the BandwidthAdaptiveTrackSelection defaults. Buffer sizes are
            // 5_000 ms minimum, 30_000 ms maximum and 15_000 ms for playback.
            this(
                    bandwidthMeter,
                    10_000,
                    25_000,
                    25_000,
                    0.75f,
                    2_000L,
                    0.75f,
                    DEFAULT_MAX_WIDTH,
                    DEFAULT_MAX_HEIGHT,
                    5_000,
                    30_000,
                    15_000,
                    null,
                    Clock.DEFAULT);
        }

        /**
         * @param bandwidthMeter Provides an estimate of the currently available bandwidth.
         */
        public Factory(BandwidthMeter bandwidthMeter, TrackSelectorDelegate trackSelectorDelegate, TrackSelectionParams trackSelectionParams) {
            // trackSelectorDelegate is accepted but not stored or passed on. Only
            // trackSelectionParams reaches the created selections.
            this(
                    bandwidthMeter,
                    10_000,
                    25_000,
                    25_000,
                    0.75f,
                    2_000L,
                    0.75f,
                    DEFAULT_MAX_WIDTH,
                    DEFAULT_MAX_HEIGHT,
                    5_000,
                    30_000,
                    15_000,
                    trackSelectionParams,
                    Clock.DEFAULT);
        }

        /**
         * @param bandwidthMeter                  Provides an estimate of the currently available bandwidth.
         *                                        Note: it is not yet used. Keep here for compatible with BandwidthSelection.
         * @param minDurationForQualityIncreaseMs The minimum duration of buffered data required for the selected
         *                                        track to switch to one of higher quality.
         * @param maxDurationForQualityDecreaseMs The maximum duration of buffered data required for the selected
         *                                        track to switch to one of lower quality.
         * @param minDurationToRetainAfterDiscardMs When switching to a track of significantly higher quality, the selection may indicate
         *                                        that media already buffered at the lower quality can be discarded to speed
         *                                        up the switch. This is the minimum duration of media that must be retained
         *                                        at the lower quality.
         * @param bandwidthFraction               The fraction of the available bandwidth that the selection should consider
         *                                        available for use. Setting to a value less than 1 is recommended to account
         *                                        for inaccuracies in the bandwidth estimator.
         * @param bufferFraction                  The fraction of the buffered duration that the selection should consider
         *                                        available for use. Setting to a value less than 1 is recommended to account
         *                                        for delivery jitter.
         * @param minTimeBetweenEvaluationMs      The minimum time between evaluating whether the selected track should
         *                                        be changed, in milliseconds.
         * @param minBufferMs                     The minimum duration of media that the player will attempt to
         *                                        ensure is buffered at all times, in milliseconds.
         * @param maxBufferMs                     The maximum duration of media that the player will attempt to buffer, in
         *                                        milliseconds.
         * @param bufferForPlaybackMs             The duration of media that must be buffered for playback to start
         *                                        or resume following a user action such as a seek, in milliseconds.
         * @param clock                           The {@link Clock} to use when determining evaluation time.
         * @param trackSelectionParams            The initial {@link TrackSelectionParams}, or null.
         */
        public Factory(
                BandwidthMeter bandwidthMeter,
                int minDurationForQualityIncreaseMs,
                int maxDurationForQualityDecreaseMs,
                int minDurationToRetainAfterDiscardMs,
                float bandwidthFraction,
                long minTimeBetweenEvaluationMs,
                float bufferFraction,
                int maxWidth,
                int maxHeight,
                int minBufferMs,
                int maxBufferMs,
                int bufferForPlaybackMs,
                @Nullable TrackSelectionParams trackSelectionParams,
                Clock clock) {
            this.bandwidthMeter = bandwidthMeter;
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
            this.minTimeBetweenEvaluationMs = minTimeBetweenEvaluationMs;
            this.bufferFraction = bufferFraction;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs  = bufferForPlaybackMs;
            this.trackSelectionParams = trackSelectionParams;
            this.clock = clock;
        }

        @Override
        public final ExoTrackSelection[] createTrackSelections(
                ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter,
                MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(
                    definitions,
                    definition -> createTrackSelection(bandwidthMeter, definition));
        }

        private ExoTrackSelection createTrackSelection(BandwidthMeter bandwidthMeter, ExoTrackSelection.Definition definition) {
            // The factory creates plain BufferTrackSelection instances, not
            // BufferAdaptiveTrackSelection.
            return createBufferTrackSelection(definition.group, bandwidthMeter, definition.tracks);
        }

        public BufferTrackSelection createBufferTrackSelection(
                TrackGroup group, BandwidthMeter bandwidthMeter, int[] tracks) {
            return new BufferTrackSelection(
                    group,
                    tracks,
                    bandwidthMeter,
                    trackSelectionParams,
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    bandwidthFraction,
                    bufferFraction,
                    minTimeBetweenEvaluationMs,
                    minBufferMs,
                    maxBufferMs,
                    bufferForPlaybackMs,
                    clock);
        }

    }

    public BufferAdaptiveTrackSelection(TrackGroup group, int[] tracks,
                                        BandwidthMeter bandwidthMeter,
                                        int minDurationForQualityIncreaseMs,
                                        int maxDurationForQualityDecreaseMs,
                                        int minDurationToRetainAfterDiscardMs,
                                        float bandwidthFraction,
                                        float bufferFraction,
                                        long minTimeBetweenEvaluationMs,
                                        int minBufferMs,
                                        int maxBufferMs,
                                        int bufferForPlaybackMs,
                                        @Nullable TrackSelectionParams trackSelectionParams,
                                        Clock clock) {
        super(group, tracks, bandwidthMeter,
                trackSelectionParams,
                minDurationForQualityIncreaseMs,
                maxDurationForQualityDecreaseMs,
                minDurationToRetainAfterDiscardMs,
                bandwidthFraction,
                bufferFraction,
                minTimeBetweenEvaluationMs,
                minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs, clock);
    }

    @Override
    public void updateSelectedTrack(
            long playbackPositionUs,
            long bufferedDurationUs,
            long availableDurationUs,
            List<? extends MediaChunk> queue,
            MediaChunkIterator[] mediaChunkIterators) {
        // Delegates directly to BufferTrackSelection and adds no behaviour of its own.
        super.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
    }
}
