package com.naver.vapp.player;

import com.google.android.exoplayer2.source.hls.HlsManifest;

/**
 * The HLS playlist a live stream plays from, as the player last loaded it.
 */
public class HlsChunkSource {
    private final Object manifest;

    /** manifest: the player's current manifest (ExoPlayer's getCurrentManifest()). */
    public HlsChunkSource(Object manifest) {
        this.manifest = manifest;
    }

    /** Whether the playlist is still being updated: a live playlist without its end tag. */
    public boolean getUpdatePlaylist() {
        if (!(manifest instanceof HlsManifest)) {
            return true;
        }
        return !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
    }
}
