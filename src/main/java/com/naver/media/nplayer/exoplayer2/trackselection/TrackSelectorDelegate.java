package com.naver.media.nplayer.exoplayer2.trackselection;

import com.google.android.exoplayer2.trackselection.TrackSelection;

@Deprecated
public interface TrackSelectorDelegate {
    /**
     * Returned when the delegate makes no choice and the caller's own selection should be used.
     */
    int NO_INDEX = -1;
    int selectTrackIndex(TrackSelection selection);
}
