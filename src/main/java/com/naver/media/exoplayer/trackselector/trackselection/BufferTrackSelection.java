package com.naver.media.exoplayer.trackselector.trackselection;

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
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.naver.media.exoplayer.trackselector.TrackSelectionParams;

import java.util.List;

/**
 * Selects a track in one of two modes. MODE_SPEED picks by bandwidth, with hold rules against
 * switching. Once speed mode has lasted longer than bufferModeThresholdMs and length is at least 2,
 * MODE_BUFFER picks by buffered duration against per-index thresholds. Only the first update or a
 * position discontinuity returns it to MODE_SPEED.
 */
public class BufferTrackSelection extends BaseTrackSelection {

    public static final int MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000;
    public static final int MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25000;
    public static final int MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000;
    public static final float BANDWIDTH_FRACTION = 0.75f;
    public static final float BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE = 0.75f;
    /**
     * This throttles only l(); r() runs on every call.
     */
    public static final long MIN_TIME_BETWEEN_BUFFER_REEVALUATION_MS = 2000;
    public static final int LOW_BUFFER_THRESHOLD_MS = 5000;
    public static final int HIGH_BUFFER_THRESHOLD_MS = 30000;
    public static final int MIN_DURATION_FOR_BUFFER_MODE_MS = 15000;

    public static final int MODE_SPEED = 0;
    public static final int MODE_BUFFER = 1;

    /**
     * Both creation paths build selections with the same settings and the same
     * TrackSelectionParams instance.
     */
    public static final class Factory implements ExoTrackSelection.Factory {

        private final TrackSelectionParams trackSelectionParams;
        private final int minDurationForQualityIncreaseMs;
        private final int maxDurationForQualityDecreaseMs;
        private final int minDurationToRetainAfterDiscardMs;
        private final float bandwidthFraction;
        private final float bufferedFractionToLiveEdge;
        private final long minTimeBetweenBufferReevaluationMs;
        private final int lowBufferThresholdMs;
        private final int highBufferThresholdMs;
        private final int bufferModeThresholdMs;
        private final Clock clock;

        public Factory(TrackSelectionParams trackSelectionParams) {
            this(
                    trackSelectionParams,
                    MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                    MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                    MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                    BANDWIDTH_FRACTION,
                    BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
                    MIN_TIME_BETWEEN_BUFFER_REEVALUATION_MS,
                    LOW_BUFFER_THRESHOLD_MS,
                    HIGH_BUFFER_THRESHOLD_MS,
                    MIN_DURATION_FOR_BUFFER_MODE_MS,
                    Clock.DEFAULT);
        }

        public Factory(TrackSelectionParams trackSelectionParams, int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs, int minDurationToRetainAfterDiscardMs, float bandwidthFraction, float bufferedFractionToLiveEdge, long minTimeBetweenBufferReevaluationMs, int lowBufferThresholdMs, int highBufferThresholdMs, int bufferModeThresholdMs, Clock clock) {
            this.trackSelectionParams = trackSelectionParams;
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
            this.bufferedFractionToLiveEdge = bufferedFractionToLiveEdge;
            this.minTimeBetweenBufferReevaluationMs = minTimeBetweenBufferReevaluationMs;
            this.lowBufferThresholdMs = lowBufferThresholdMs;
            this.highBufferThresholdMs = highBufferThresholdMs;
            this.bufferModeThresholdMs = bufferModeThresholdMs;
            this.clock = clock;
        }

        @Override
        public final ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions, definition -> createSelectionForDefinition(bandwidthMeter, definition));
        }

        public BufferTrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
            return new BufferTrackSelection(
                    group,
                    tracks,
                    bandwidthMeter,
                    trackSelectionParams,
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    bandwidthFraction,
                    bufferedFractionToLiveEdge,
                    minTimeBetweenBufferReevaluationMs,
                    lowBufferThresholdMs,
                    highBufferThresholdMs,
                    bufferModeThresholdMs,
                    clock);
        }

        private ExoTrackSelection createSelectionForDefinition(BandwidthMeter bandwidthMeter, ExoTrackSelection.Definition definition) {
            return createBufferTrackSelection(definition.group, bandwidthMeter, definition.tracks);
        }

        public BufferTrackSelection createBufferTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int[] trackIndices) {
            return new BufferTrackSelection(
                    group,
                    trackIndices,
                    bandwidthMeter,
                    trackSelectionParams,
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    bandwidthFraction,
                    bufferedFractionToLiveEdge,
                    minTimeBetweenBufferReevaluationMs,
                    lowBufferThresholdMs,
                    highBufferThresholdMs,
                    bufferModeThresholdMs,
                    clock);
        }
    }

    private final BandwidthMeter bandwidthMeter;
    private final TrackSelectionParams trackSelectionParams;
    private final long minDurationForQualityIncreaseUs;
    private final long maxDurationForQualityDecreaseUs;
    private final long minDurationToRetainAfterDiscardUs;
    private final float bandwidthFraction;
    private final float bufferedFractionToLiveEdge;
    private final long minTimeBetweenBufferReevaluationMs;
    private final long lowBufferThresholdUs;
    private final long highBufferThresholdUs;
    /**
     * This stays in milliseconds, like minTimeBetweenBufferReevaluationMs, because it is compared
     * with differences of clock.elapsedRealtime().
     */
    private int bufferModeThresholdMs;
    private final Clock clock;

    private final Format[] formats;
    private final int[] bitrates;
    /**
     * This is refilled by bitrateEstimator on every r() call, while bitrates holds the declared
     * format bitrates.
     */
    private final int[] estimatedBitrates;
    private int selectedIndex;
    private float playbackSpeed;
    private int selectionReason;
    private long lastEvaluationTime;
    private TrackBitrateEstimator bitrateEstimator;
    private boolean needsReset;

    private int mode = MODE_SPEED;
    /**
     * Holds one threshold per index, rewritten by updateBufferThresholds before each buffer-mode
     * selection.
     */
    private long[] bufferThresholdsUs = new long[length];
    // -1 while no speed-mode period is being timed
    private long bufferModeStartTime = -1L;

    public BufferTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter, TrackSelectionParams trackSelectionParams, long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs, float bandwidthFraction, float bufferedFractionToLiveEdge, long minTimeBetweenBufferReevaluationMs, long lowBufferThresholdMs, long highBufferThresholdMs, int bufferModeThresholdMs, Clock clock) {
        super(group, tracks);
        this.bandwidthMeter = bandwidthMeter;
        this.trackSelectionParams = trackSelectionParams;
        this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseMs * 1000L;
        this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseMs * 1000L;
        this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardMs * 1000L;
        this.bandwidthFraction = bandwidthFraction;
        this.bufferedFractionToLiveEdge = bufferedFractionToLiveEdge;
        this.minTimeBetweenBufferReevaluationMs = minTimeBetweenBufferReevaluationMs;
        this.lowBufferThresholdUs = lowBufferThresholdMs * 1000L;
        this.highBufferThresholdUs = highBufferThresholdMs * 1000L;
        this.bufferModeThresholdMs = bufferModeThresholdMs;
        this.clock = clock;
        this.playbackSpeed = 1f;
        // initial selection reason
        this.selectionReason = 1;
        // time unset
        this.lastEvaluationTime = -9223372036854775807L;
        this.bitrateEstimator = TrackBitrateEstimator.DEFAULT;

        formats = new Format[length];
        bitrates = new int[length];
        estimatedBitrates = new int[length];
        for (int i = 0; i < length; i++) {
            Format format = getFormat(i);
            formats[i] = format;
            bitrates[i] = formats[i].bitrate;
        }

        // Makes the first r() enter MODE_SPEED and start the buffer-mode timer.
        this.needsReset = true;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return selectionReason;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public void enable() {
        lastEvaluationTime = -9223372036854775807L;
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    /**
     * Returns how many queued chunks to keep. A call made within
     * minTimeBetweenBufferReevaluationMs of the last evaluation keeps the whole queue.
     */
    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        long nowMs = clock.elapsedRealtime();
        if (lastEvaluationTime != -9223372036854775807L && nowMs - lastEvaluationTime < minTimeBetweenBufferReevaluationMs) {
            return queue.size();
        }
        lastEvaluationTime = nowMs;

        if (queue.isEmpty()) {
            return 0;
        }

        int queueSize = queue.size();
        MediaChunk lastChunk = queue.get(queueSize - 1);
        // If even the last chunk starts less than minDurationToRetainAfterDiscardUs ahead, nothing
        // is discarded. For example, with 25 s retention, a last chunk 20 s ahead keeps
        // everything.
        long playoutBufferedDurationBeforeLastChunkUs = Util.getPlayoutDurationForMediaDuration(lastChunk.startTimeUs - playbackPositionUs, playbackSpeed);
        if (playoutBufferedDurationBeforeLastChunkUs < minDurationToRetainAfterDiscardUs) {
            return queueSize;
        }

        // The ideal format is chosen from declared bitrates, not from the estimates that r() uses.
        Format idealFormat = getFormat(selectIndexForBandwidth(nowMs, bitrates));
        for (int i = 0; i < queueSize; i++) {
            MediaChunk chunk = queue.get(i);
            Format format = chunk.trackFormat;
            long mediaStartTimeUs = chunk.startTimeUs;
            long playoutStartTimeUs = Util.getPlayoutDurationForMediaDuration(mediaStartTimeUs - playbackPositionUs, playbackSpeed);
            // The first chunk that meets all of these conditions is discarded together with every
            // chunk after it: it starts at least the retention span ahead, has a lower bitrate and
            // height than the ideal format, and has a known size below 1280 wide and 720 high.
            if (playoutStartTimeUs >= minDurationToRetainAfterDiscardUs
                    && format.bitrate < idealFormat.bitrate
                    && format.height != Format.NO_VALUE
                    && format.height < 720
                    && format.width != Format.NO_VALUE
                    && format.width < 1280
                    && format.height < idealFormat.height) {
                return i;
            }
        }

        return queueSize;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        long nowMs = clock.elapsedRealtime();
        // Estimates are refreshed before any selection, so the bandwidth paths read current
        // values.
        bitrateEstimator.getBitrates(formats, queue, mediaChunkIterators, estimatedBitrates);
        // Every selection from one Factory shares this TrackSelectionParams. The first selection
        // to see a discontinuity clears it, and the others stay in their current mode.
        if (needsReset || trackSelectionParams.hasPositionDiscontinuity()) {
            mode = MODE_SPEED;
            trackSelectionParams.resetDiscontinuity();
            // Starts the speed-mode timer. With the default of 15000 ms, buffer mode can begin
            // after 15 s.
            bufferModeStartTime = nowMs;
            needsReset = false;
        }

        // unknown selection reason: make an initial bandwidth-based selection
        if (selectionReason == 0) {
            selectionReason = 1;
            selectedIndex = selectIndexForBandwidth(nowMs, estimatedBitrates);
            return;
        }

        int currentSelectedIndex = selectedIndex;
        if (mode == MODE_BUFFER) {
            updateBufferThresholds();
            selectedIndex = selectIndexForBuffer(bufferedDurationUs, nowMs);
            // When the new index is greater than the current one, it is checked again with
            // manifestTimestamp added to the buffered duration, and the smaller of the two indices
            // is kept.
            if (selectedIndex > currentSelectedIndex) {
                long manifestBufferedDurationUs = bufferedDurationUs + trackSelectionParams.getManifestTimestamp();
                int indexCheckForAdaptive = selectIndexForBuffer(manifestBufferedDurationUs, nowMs);
                if (indexCheckForAdaptive < selectedIndex) {
                    selectedIndex = indexCheckForAdaptive;
                }
            }
            if (selectedIndex == currentSelectedIndex) {
                return;
            }
        } else {
            // switch to buffer mode once speed mode has lasted long enough and there is more than one track
            if (bufferModeThresholdMs < (clock.elapsedRealtime() - bufferModeStartTime) && bufferModeStartTime != -1L && length >= 2) {
                mode = MODE_BUFFER;
                bufferModeStartTime = -1L;
            }

            selectedIndex = selectIndexForBandwidth(nowMs, estimatedBitrates);

            if (selectedIndex == currentSelectedIndex) {
                return;
            }

            // When isBlacklisted(currentSelectedIndex, nowMs) is true, the new index is taken without the hold
            // rules below.
            if (!isBlacklisted(currentSelectedIndex, nowMs)) {
                Format currentFormat = getFormat(currentSelectedIndex);
                Format selectedFormat = getFormat(selectedIndex);

                long minDurationForQualityIncreaseUs = getMinDurationForIncrease(availableDurationUs);
                // With the defaults, an upgrade waits until 10_000_000 us are buffered, and a
                // downgrade is skipped once 25_000_000 us are buffered.
                if (selectedFormat.bitrate > currentFormat.bitrate && bufferedDurationUs < minDurationForQualityIncreaseUs) {
                    selectedIndex = currentSelectedIndex;
                } else if (selectedFormat.bitrate < currentFormat.bitrate && bufferedDurationUs >= maxDurationForQualityDecreaseUs) {
                    selectedIndex = currentSelectedIndex;
                }
            }
        }

        if (selectedIndex != currentSelectedIndex) {
            // adaptive selection reason
            selectionReason = 3;
        }
    }

    /**
     * An index is eligible when isBlacklisted(i, nowMs) is false or nowMs is Long.MIN_VALUE. Returns the first
     * eligible index whose bitrate times playback speed fits within bandwidthMeter.c() times
     * bandwidthFraction. If none fits, it returns the last eligible index, and 0 if no index is
     * eligible. For example, 4_000_000 * 0.75 = 3_000_000, which fits 2_000_000 at speed 1.5.
     */
    private int selectIndexForBandwidth(long nowMs, int[] estimatedBitrates) {
        long effectiveBitrate = (long)(bandwidthMeter.getBitrateEstimate() * bandwidthFraction);
        int lowestBitrateNonBlacklistedIndex = 0;
        for (int i = 0; i < length; i++) {
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {
                Format format = getFormat(i);
                if (canSustainBitrate(format, estimatedBitrates[i], playbackSpeed, effectiveBitrate)) {
                    return i;
                } else {
                    lowestBitrateNonBlacklistedIndex = i;
                }
            }
        }
        return lowestBitrateNonBlacklistedIndex;
    }

    /**
     * This is the same scan as selectIndexForBandwidth, except that an index fits when its
     * threshold is strictly below bufferedDurationUs.
     */
    private int selectIndexForBuffer(long bufferedDurationUs, long nowMs) {
        int idealIndex = 0;
        for (int i = 0; i < length; i++) {
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {
                long bufferThreshold = bufferThresholdsUs[i];
                if (bufferThreshold < bufferedDurationUs) {
                    return i;
                } else {
                    idealIndex = i;
                }
            }
        }

        return idealIndex;
    }

    public boolean canSustainBitrate(Format format, int bitrate, float playbackSpeed, long effectiveBitrate) {
        return Math.round(bitrate * playbackSpeed) <= effectiveBitrate;
    }

    /**
     * Near the end of the available media, an upgrade needs only bufferedFractionToLiveEdge of
     * what remains. For example, 8_000_000 us available gives 6_000_000 us instead of 10_000_000
     * us. An unset available duration keeps the full minimum.
     */
    private long getMinDurationForIncrease(long availableDurationUs) {
        boolean isBehindAdLiveEdge = availableDurationUs != -9223372036854775807L
                && availableDurationUs <= minDurationForQualityIncreaseUs;
        return isBehindAdLiveEdge ? (long) (availableDurationUs * bufferedFractionToLiveEdge) : minDurationForQualityIncreaseUs;
    }

    // Interpolates each track's buffer threshold linearly by bitrate between the low and high thresholds.
    private void updateBufferThresholds() {
        int topQualityIndex = length - 1;

        int topQualityBitrate = getFormat(topQualityIndex).bitrate;
        long bufferBitrateRange = getFormat(0).bitrate - topQualityBitrate;
        long bufferDurationRange = highBufferThresholdUs - lowBufferThresholdUs;
        for (int i = 0; i < length; i++) {
            int bitrateDifference = getFormat(i).bitrate - topQualityBitrate;
            // The product is computed as a long, so it does not overflow int. For example, if
            // getFormat(0).bitrate is 3_000_000, getFormat(1).bitrate is 1_500_000 and the top index has 500_000,
            // the default thresholds give 30_000_000, 15_000_000 and 5_000_000 us.
            bufferThresholdsUs[i] = bufferBitrateRange == 0 ? lowBufferThresholdUs
                    : bitrateDifference * bufferDurationRange / bufferBitrateRange + lowBufferThresholdUs;
        }
    }

    /** Gives the bitrate of each format that the selection compares with the bandwidth. */
    public interface TrackBitrateEstimator {
        /** Takes each format's declared bitrate. */
        TrackBitrateEstimator DEFAULT = (formats, queue, iterators, bitrates) -> {
            for (int i = 0; i < formats.length; i++) {
                bitrates[i] = formats[i].bitrate;
            }
            return bitrates;
        };

        int[] getBitrates(Format[] formats, List<? extends MediaChunk> queue, MediaChunkIterator[] iterators, int[] bitrates);
    }
}
