package com.naver.media.nplayer.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.naver.media.nplayer.Debug;

import java.util.List;

/**
 * Track selection that adapts to the bandwidth estimate, optionally limited by a maximum video size
 * or overridden by a {@link TrackSelectorDelegate}.
 */
@Deprecated
public class BandwidthAdaptiveTrackSelection extends BaseTrackSelection {

    private static final String TAG = Debug.getTagName(BandwidthAdaptiveTrackSelection.class);
    private static final boolean DEBUG_ENABLED = false;

    /**
     * Factory for {@link BandwidthAdaptiveTrackSelection} instances.
     */
    public static final class Factory implements ExoTrackSelection.Factory {

        private final BandwidthMeter bandwidthMeter;
        private final int initialBitrate;
        private final int maxDurationForQualityDecreaseMs;
        private final int minDurationForQualityIncreaseMs;
        private final int minDurationToRetainAfterDiscardMs;
        private final float bandwidthFraction;
        private final float bufferFraction;
        private final long minTimeBetweenEvaluationMs;
        private final Clock clock;

        private TrackSelectorDelegate trackSelectorDelegate;
        private int maxWidth = BandwidthAdaptiveTrackSelection.DEFAULT_MAX_WIDTH;
        private int maxHeight = BandwidthAdaptiveTrackSelection.DEFAULT_MAX_HEIGHT;

        /**
         * @param bandwidthMeter Provides an estimate of the currently available bandwidth.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
            this(bandwidthMeter, DEFAULT_INITIAL_BITRATE,
                    DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                    DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                    DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                    DEFAULT_BANDWIDTH_FRACTION,
                    DEFAULT_BUFFER_FRACTION,
                    DEFAULT_MIN_TIME_BETWEEN_EVALUATION_MS,
                    Clock.DEFAULT);
        }

        /**
         * @param bandwidthMeter               Provides an estimate of the currently available bandwidth.
         * @param initialBitrate               The initial bitrate estimate in bits per second that should be assumed
         *                                     when a bandwidth estimate is unavailable.
         * @param minDurationForQualityIncreaseMs The minimum duration of buffered data required for the selected
         *                                     track to switch to one of higher quality.
         * @param maxDurationForQualityDecreaseMs The maximum duration of buffered data required for the selected
         *                                     track to switch to one of lower quality.
         * @param minDurationToRetainAfterDiscardMs When switching to a track of significantly higher quality, the selection may indicate
         *                                     that media already buffered at the lower quality can be discarded to speed
         *                                     up the switch. This is the minimum duration of media that must be retained
         *                                     at the lower quality.
         * @param bandwidthFraction            The fraction of the available bandwidth that the selection should consider
         *                                     available for use. Setting to a value less than 1 is recommended to account
         *                                     for inaccuracies in the bandwidth estimator.
         */
        public Factory(BandwidthMeter bandwidthMeter, int initialBitrate,
                       int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs,
                       int minDurationToRetainAfterDiscardMs, float bandwidthFraction) {
            this(bandwidthMeter, initialBitrate, minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs,
                    bandwidthFraction, DEFAULT_BUFFER_FRACTION, DEFAULT_MIN_TIME_BETWEEN_EVALUATION_MS,
                    Clock.DEFAULT);
        }

        public BandwidthAdaptiveTrackSelection.Factory setTrackSelectorDelegate(TrackSelectorDelegate trackSelectorDelegate) {
            this.trackSelectorDelegate = trackSelectorDelegate;
            return this;
        }

        public BandwidthAdaptiveTrackSelection.Factory setMaxVideoSize(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            return this;
        }

        /**
         * @param bandwidthMeter               Provides an estimate of the currently available bandwidth.
         * @param initialBitrate               The initial bitrate estimate in bits per second that should be assumed
         *                                     when a bandwidth estimate is unavailable.
         * @param minDurationForQualityIncreaseMs The minimum duration of buffered data required for the selected
         *                                     track to switch to one of higher quality.
         * @param maxDurationForQualityDecreaseMs The maximum duration of buffered data required for the selected
         *                                     track to switch to one of lower quality.
         * @param minDurationToRetainAfterDiscardMs When switching to a track of significantly higher quality, the selection may indicate
         *                                     that media already buffered at the lower quality can be discarded to speed
         *                                     up the switch. This is the minimum duration of media that must be retained
         *                                     at the lower quality.
         * @param bandwidthFraction            The fraction of the available bandwidth that the selection should consider
         *                                     available for use. Setting to a value less than 1 is recommended to account
         *                                     for inaccuracies in the bandwidth estimator.
         * @param bufferFraction               The fraction of the buffered duration that the selection should consider
         *                                     available for use. Setting to a value less than 1 is recommended to account
         *                                     for delivery jitter.
         * @param minTimeBetweenEvaluationMs   The minimum time between evaluating whether the selected track should
         *                                     be changed, in milliseconds.
         * @param clock                        The {@link Clock} to use when determining evaluation time.
         */
        public Factory(BandwidthMeter bandwidthMeter, int initialBitrate,
                       int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs,
                       int minDurationToRetainAfterDiscardMs, float bandwidthFraction, float bufferFraction,
                       long minTimeBetweenEvaluationMs, Clock clock) {
            this.bandwidthMeter = bandwidthMeter;
            this.initialBitrate = initialBitrate;
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
            this.bufferFraction = bufferFraction;
            this.minTimeBetweenEvaluationMs = minTimeBetweenEvaluationMs;
            this.clock = clock;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter,
                                                         MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(
                    definitions,
                    definition -> {
                        BandwidthAdaptiveTrackSelection trackSelection = new BandwidthAdaptiveTrackSelection(
                                definition.group,
                                definition.tracks,
                                bandwidthMeter,
                                initialBitrate,
                                minDurationForQualityIncreaseMs,
                                maxDurationForQualityDecreaseMs,
                                minDurationToRetainAfterDiscardMs,
                                bandwidthFraction,
                                bufferFraction,
                                minTimeBetweenEvaluationMs,
                                clock);
                        // Size limits and the delegate are applied after construction, so the
                        // constructor's initial selection ignores both.
                        BandwidthAdaptiveTrackSelection result = trackSelection.setMaxVideoSize(maxWidth, maxHeight);
                        result = result.setTrackSelectorDelegate(trackSelectorDelegate);
                        return result;
                    });
        }
    }

    /**
     * The default minimum duration of buffered data required for the selected track to switch to one of higher quality.
     */
    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10_000;

    /**
     * The default maximum duration of buffered data required for the selected track to switch to one of lower quality.
     */
    public static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25_000;
    public static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25_000;

    /**
     * The default bandwidth fraction
     */
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;
    public static final float DEFAULT_BUFFER_FRACTION = 0.75f;
    public static final long DEFAULT_MIN_TIME_BETWEEN_EVALUATION_MS = 2000;

    /**
     * The default initial bitrate estimate in bits per second.
     */
    public static final int DEFAULT_INITIAL_BITRATE = 800_000;
    public static final int DEFAULT_MAX_WIDTH = Integer.MAX_VALUE;
    public static final int DEFAULT_MAX_HEIGHT = Integer.MAX_VALUE;

    private final BandwidthMeter bandwidthMeter;
    private final long minDurationForQualityIncreaseUs;
    private final long maxDurationForQualityDecreaseUs;
    private final long minDurationToRetainAfterDiscardUs;
    private final float bandwidthFraction;
    private final float bufferFraction;
    private final long minTimeBetweenEvaluationMs;
    private final int fallbackBitrate;
    private final Clock clock;
    private float playbackSpeed;

    private long lastEvaluationTimeMs;
    private int selectedIndex;
    private int selectionReason;

    private int maxHeight = Integer.MAX_VALUE;
    private int maxWidth = Integer.MAX_VALUE;
    private TrackSelectorDelegate trackSelectorDelegate;

    public BandwidthAdaptiveTrackSelection(TrackGroup group, int[] tracks,
                                           BandwidthMeter bandwidthMeter) {
        this(
                group,
                tracks,
                bandwidthMeter,
                DEFAULT_INITIAL_BITRATE,
                DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                DEFAULT_BANDWIDTH_FRACTION,
                DEFAULT_BUFFER_FRACTION,
                DEFAULT_MIN_TIME_BETWEEN_EVALUATION_MS,
                Clock.DEFAULT);
    }

    /**
     * @param group The {@link TrackGroup}. Must not be null.
     * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
     *     null or empty. May be in any order.
     * @param bandwidthMeter Provides an estimate of the currently available bandwidth. Must not be
     *     null.
     * @param initialBitrate The initial bitrate estimate in bits per second that should be assumed
     *     when a bandwidth estimate is unavailable.
     * @param minDurationForQualityIncreaseMs The minimum duration of buffered data required for the
     *     selected track to switch to one of higher quality.
     * @param maxDurationForQualityDecreaseMs The maximum duration of buffered data required for the
     *     selected track to switch to one of lower quality.
     * @param minDurationToRetainAfterDiscardMs When switching to a track of significantly higher
     *     quality, the selection may indicate that media already buffered at the lower quality can
     *     be discarded to speed up the switch. This is the minimum duration of media that must be
     *     retained at the lower quality.
     * @param bandwidthFraction The fraction of the available bandwidth that the selection should
     *     consider available for use. Setting to a value less than 1 is recommended to account for
     *     inaccuracies in the bandwidth estimator.
     */
    public BandwidthAdaptiveTrackSelection(TrackGroup group, int[] tracks,
                                           BandwidthMeter bandwidthMeter,
                                           int initialBitrate,
                                           long minDurationForQualityIncreaseMs,
                                           long maxDurationForQualityDecreaseMs,
                                           long minDurationToRetainAfterDiscardMs,
                                           float bandwidthFraction,
                                           float bufferFraction,
                                           long minTimeBetweenEvaluationMs,
                                           Clock clock) {

        super(group, tracks);
        this.bandwidthMeter = bandwidthMeter;
        this.fallbackBitrate = initialBitrate;
        // Durations are kept in microseconds to match the playback positions and buffered
        // durations passed in, so 10_000 ms becomes 10_000_000 us.
        this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseMs * 1000L;
        this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseMs * 1000L;
        this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardMs * 1000L;
        this.bandwidthFraction = bandwidthFraction;
        this.bufferFraction = bufferFraction;
        this.minTimeBetweenEvaluationMs = minTimeBetweenEvaluationMs;
        this.clock = clock;

        playbackSpeed = 1.0f;
        // Long.MIN_VALUE makes determineIdealSelectedIndex skip the blacklist check. At this point
        // trackSelectorDelegate is still null and the size limits are still Integer.MAX_VALUE, so
        // the first choice ignores both.
        selectedIndex = determineIdealSelectedIndex(Long.MIN_VALUE);
        selectionReason = C.SELECTION_REASON_ADAPTIVE;
        // TIME_UNSET forces the next evaluateQueueSize call to run a full evaluation instead of
        // repeating the last result.
        lastEvaluationTimeMs = C.TIME_UNSET;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    @Override
    public void enable() {
        // Clearing the timestamp makes the next evaluateQueueSize call bypass the
        // minTimeBetweenEvaluationMs throttle.
        lastEvaluationTimeMs = C.TIME_UNSET;
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        long nowMs = clock.elapsedRealtime();
        // Evaluations are throttled. Within minTimeBetweenEvaluationMs (2000 ms by default) of the
        // last one, the whole queue is kept, so nothing is discarded.
        if (lastEvaluationTimeMs != C.TIME_UNSET
                && nowMs - lastEvaluationTimeMs < minTimeBetweenEvaluationMs) {
            // Repeat last evaluation
            return queue.size();
        }

        lastEvaluationTimeMs = nowMs;
        // Don't allow any discards since the queue is empty.
        if (queue.isEmpty()) {
            return 0;
        }

        int queueSize = queue.size();
        // Buffered media time is scaled by playbackSpeed through Util.getPlayoutDurationForMediaDuration into playout time before
        // it is compared with the retain threshold.
        long bufferedDurationUs =
                Util.getPlayoutDurationForMediaDuration(queue.get(queueSize - 1).startTimeUs - playbackPositionUs, playbackSpeed);
        if (bufferedDurationUs < minDurationToRetainAfterDiscardUs) {
            // Don't allow any discards while the buffer is very small.
            return queueSize;
        }
        // The discard decision uses the current ideal track, which may include the delegate's
        // choice, and not the currently selected index.
        int idealSelectedIndex = determineIdealSelectedIndex(nowMs);
        Format idealFormat = getFormat(idealSelectedIndex);
        // Discard from the first SD chunk beyond minDurationToRetainAfterDiscardUs whose resolution and
        // bitrate are both lower than the ideal track.
        for (int i = 0; i < queueSize; i++) {
            MediaChunk chunk = queue.get(i);
            Format format = chunk.trackFormat;
            long durationBeforeThisChunkUs =
                    Util.getPlayoutDurationForMediaDuration(chunk.startTimeUs - playbackPositionUs, playbackSpeed);
            // A chunk is discarded only when it starts at least minDurationToRetainAfterDiscardUs
            // past the playback position and is below 1280x720. It must also have a lower bitrate
            // and lower height than the ideal format. Chunks with an unknown width or height are
            // never discarded.
            if (durationBeforeThisChunkUs >= minDurationToRetainAfterDiscardUs
                    && format.bitrate < idealFormat.bitrate
                    && format.height != Format.NO_VALUE && format.height < 720
                    && format.width != Format.NO_VALUE && format.width < 1280
                    && format.height < idealFormat.height) {
                // Returning i keeps chunks 0..i-1 and discards chunk i and every chunk after it.
                return i;
            }
        }
        return queueSize;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                    List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        long nowMs = clock.elapsedRealtime();
        int currentSelectedIndex = selectedIndex;
        selectedIndex = determineIdealSelectedIndex(nowMs);
        if (selectedIndex == currentSelectedIndex) {
            return;
        }
        // When the current track is blacklisted, the switch to the ideal track is never deferred.
        if (!isBlacklisted(currentSelectedIndex, nowMs)) {
            // Revert back to the current selection if conditions are not suitable for switching.
            Format currentFormat = getFormat(currentSelectedIndex);
            Format selectedFormat = getFormat(selectedIndex);
            // Moving up needs enough buffer, either minDurationForQualityIncreaseUs or a fraction
            // of a short available duration. Moving down is deferred while the buffer is at least
            // maxDurationForQualityDecreaseUs.
            if (selectedFormat.bitrate > currentFormat.bitrate
                    && bufferedDurationUs < adjustBufferedDurationUs(availableDurationUs)) {
                // The selected track is a higher quality, but we have insufficient buffer to safely switch
                // up. Defer switching up for now.
                selectedIndex = currentSelectedIndex;
            } else if (selectedFormat.bitrate < currentFormat.bitrate
                    && bufferedDurationUs >= maxDurationForQualityDecreaseUs) {
                // The selected track is a lower quality, but we have sufficient buffer to defer switching
                // down for now.
                selectedIndex = currentSelectedIndex;
            }
        }
        // If we adapted, update the trigger.
        if (selectedIndex != currentSelectedIndex) {
            selectionReason = C.SELECTION_REASON_ADAPTIVE;
        }
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return selectionReason;
    }

    // Track Selection

    private int determineIdealSelectedIndex(long nowMs) {
        // A delegate index other than NO_INDEX overrides bandwidth, blacklist and size limits
        // entirely. The index is not range-checked here.
        if (trackSelectorDelegate != null) {
            int trackIndex = trackSelectorDelegate.selectTrackIndex(this);
            if (trackIndex != TrackSelectorDelegate.NO_INDEX) {
                return trackIndex;
            }
        }

        long bitrateEstimate = bandwidthMeter.getBitrateEstimate();
        // An estimate of 0 is taken to mean no estimate. For example, with 0 the fallback of
        // 800_000 bps is used, and with an estimate of 2_000_000 the effective bitrate is
        // 1_500_000 at a fraction of 0.75.
        long effectiveBitrate = bitrateEstimate == 0L ? fallbackBitrate
                : (long) (bitrateEstimate * bandwidthFraction);
        int lowestBitrateNonBlacklistedIndex = 0;
        // Tracks are expected to be ordered from highest to lowest bitrate, so the first one that
        // fits is the best affordable track. If none fits, the last eligible track visited is
        // returned.
        for (int i = 0; i < length; i++) {
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {
                Format format = getFormat(i);
                if (isFormatWithinMaxSize(format)) {
                    // Format bitrates are scaled by playback speed. For example, a 1_000_000 bps
                    // track at 1.5x counts as 1_500_000.
                    long formatBitrate = Math.round(format.bitrate * playbackSpeed);

                    if (formatBitrate <= effectiveBitrate) {
                        return i;
                    } else {
                        lowestBitrateNonBlacklistedIndex = i;
                    }
                }
            }
        }
        // Stays at 0 when no track passes the blacklist and size filters.
        return lowestBitrateNonBlacklistedIndex;
    }

    /**
     * Checks if the {@link Format} satisfies the maximum allowed width and height.
     *
     * @return true if the {@code format} satisfies the conditions, false otherwise.
     */
    private boolean isFormatWithinMaxSize(Format format) {
        // A width or height of Format.NO_VALUE (-1) always passes this check.
        return format.width <= maxWidth && format.height <= maxHeight;
    }

    private long adjustBufferedDurationUs(long availableDurationUs) {
        // For short content, where the available duration is at most the increase threshold, a
        // fraction of the available duration is required instead. For example, 8_000_000 us at
        // 0.75 requires 6_000_000 us.
        return (availableDurationUs != C.TIME_UNSET
                && availableDurationUs <= minDurationForQualityIncreaseUs)
                ? ((long) (availableDurationUs * bufferFraction)) : minDurationForQualityIncreaseUs;
    }

    private BandwidthAdaptiveTrackSelection setTrackSelectorDelegate(TrackSelectorDelegate trackSelectorDelegate) {
        this.trackSelectorDelegate = trackSelectorDelegate;
        return this;
    }

    private BandwidthAdaptiveTrackSelection setMaxVideoSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }
}
