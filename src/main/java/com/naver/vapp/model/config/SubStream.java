package com.naver.vapp.model.config;

/**
 * One extra rendition published next to the main stream.
 */
public class SubStream {
    public int bitrate;
    public int frameRate;
    public int keyFrameInterval;
}
