package com.naver.media.exoplayer.trackselector;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsManifest;

/**
 * Shared state read by track selections: the discontinuity flag stays set until resetDiscontinuity
 * is called, and a manifest that is not HLS leaves the last timestamp unchanged.
 */
public class TrackSelectionParams implements Player.EventListener {

    private long manifestTimestamp;
    private boolean positionDiscontinuity;

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        if (manifest instanceof HlsManifest) {
            long manifestTimestamp = ((HlsManifest)manifest).mediaPlaylist.startTimeUs;
            this.manifestTimestamp = manifestTimestamp;
        }
    }

    public void resetDiscontinuity() {
        positionDiscontinuity = false;
    }

    public long getManifestTimestamp() {
        return this.manifestTimestamp;
    }

    public boolean hasPositionDiscontinuity() {
        return positionDiscontinuity;
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        positionDiscontinuity = true;
    }
}
