package com.naver.media.exoplayer.trackselector.loadcontrol;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

/**
 * Loading continues whenever the buffered duration is at most the minimum buffer. There is no
 * separate maximum, so loading resumes as soon as the buffer falls back to that level.
 */
public class BufferLoadControl implements LoadControl {

    public static final int DEFAULT_MIN_BUFFER_MS = 40_000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2_500;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5_000;
    public static final int DEFAULT_TARGET_BUFFER_SIZE = -1;
    public static final boolean DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS = true;

    private final DefaultAllocator allocator;

    private final long bufferForPlaybackUs;
    private final long bufferForPlaybackAfterRebufferUs;
    private final int configuredTargetBufferSize;

    private final PriorityTaskManager priorityTaskManager;
    private final boolean prioritizeTimeOverSizeThresholds;

    private long minBufferUs;
    private int targetBufferSize;
    private boolean isLoading;

    /**
     * The allocator trims on reset and hands out 65536-byte allocations.
     */
    public BufferLoadControl() {
        this(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
    }

    public BufferLoadControl(DefaultAllocator allocator) {
        this(allocator,
                DEFAULT_MIN_BUFFER_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
                DEFAULT_TARGET_BUFFER_SIZE,
                DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS);
    }

    public BufferLoadControl(DefaultAllocator allocator, int minBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferSize, boolean prioritizeTimeOverSizeThresholds) {
        this(allocator, minBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, targetBufferSize, prioritizeTimeOverSizeThresholds, null);
    }

    /**
     * Millisecond arguments are kept as microseconds, and the 1000L factor keeps the product long.
     * For example, 40_000 ms becomes 40_000_000 us.
     */
    public BufferLoadControl(DefaultAllocator allocator, int minBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferSize, boolean prioritizeTimeOverSizeThresholds, PriorityTaskManager priorityTaskManager) {
        this.allocator = allocator;
        this.minBufferUs = minBufferMs * 1000L;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
        this.configuredTargetBufferSize = targetBufferSize;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
        this.priorityTaskManager = priorityTaskManager;
    }

    @Override
    public void onPrepared() {
        reset(false);
    }

    @Override
    public void onStopped() {
        reset(true);
    }

    @Override
    public void onReleased() {
        reset(true);
    }

    /**
     * onPrepared keeps the allocator contents, while d() and e() also reset it. The priority task
     * manager is called only when a load was marked in progress.
     */
    private void reset(boolean resetAllocator) {
        targetBufferSize = 0;
        if (priorityTaskManager != null && isLoading) {
            priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
        }
        isLoading = false;
        if (resetAllocator) {
            allocator.reset();
        }
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelectionArray) {
        // -1 means the target size is derived from the selected renderers
        targetBufferSize = configuredTargetBufferSize == -1 ? calculateTargetBufferSize(renderers, trackSelectionArray) : configuredTargetBufferSize;
        // When time does not take priority, f() compares allocator.b() against this same target.
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override
    public long getBackBufferDurationUs() {
        return 0L;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(bufferedDurationUs, playbackSpeed);
        // With the defaults the threshold is 2_500_000 us, or 5_000_000 us after a rebuffer. A
        // threshold of zero or less starts playback at once.
        long minBufferDurationUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;

        // playback starts once enough media is buffered, or once the allocator reaches its target size
        // when time does not take priority over size
        return minBufferDurationUs <= 0
                || bufferedDurationUs >= minBufferDurationUs
                || (!prioritizeTimeOverSizeThresholds && allocator.getTotalBytesAllocated() >= targetBufferSize);
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        // keep loading until the buffered duration exceeds the minimum buffer
        if (bufferedDurationUs > minBufferUs) {
            isLoading = false;
        } else {
            isLoading = true;
        }

        return isLoading;
    }

    /**
     * A renderer whose selection at the same index is null adds nothing, so with no selections the
     * target is 0.
     */
    public int calculateTargetBufferSize(Renderer[] renderers, ExoTrackSelection[] trackSelectionArray) {
        int targetBufferSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelectionArray[i] != null) {
                targetBufferSize += getDefaultBufferSize(renderers[i].getTrackType());
            }
        }
        return targetBufferSize;
    }

    /** The default buffer size in bytes for a renderer of the given track type. */
    private static int getDefaultBufferSize(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_DEFAULT:
                return DefaultLoadControl.DEFAULT_MUXED_BUFFER_SIZE;
            case C.TRACK_TYPE_AUDIO:
                return DefaultLoadControl.DEFAULT_AUDIO_BUFFER_SIZE;
            case C.TRACK_TYPE_VIDEO:
                return DefaultLoadControl.DEFAULT_VIDEO_BUFFER_SIZE;
            case C.TRACK_TYPE_TEXT:
                return DefaultLoadControl.DEFAULT_TEXT_BUFFER_SIZE;
            case C.TRACK_TYPE_METADATA:
                return DefaultLoadControl.DEFAULT_METADATA_BUFFER_SIZE;
            case C.TRACK_TYPE_CAMERA_MOTION:
                return DefaultLoadControl.DEFAULT_CAMERA_MOTION_BUFFER_SIZE;
            default:
                return 0;
        }
    }
}
