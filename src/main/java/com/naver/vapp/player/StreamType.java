package com.naver.vapp.player;

/**
 * Stream formats of a PlaybackSource; SHLS is HLS with encrypted segments (downloaded videos).
 */
public enum StreamType {
    MP4,
    HLS,
    SHLS
}
