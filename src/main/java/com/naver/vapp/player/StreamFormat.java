package com.naver.vapp.player;

/**
 * Container of a stream: a progressive file, HLS, or secure HLS (HLS with a key).
 */
public enum StreamFormat {
    MP4,
    HLS,
    SHLS
}
