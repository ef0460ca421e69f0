/*
 * Bundles one quality's three bitrate bounds with fixed audio, key frame, bitrate-step, buffer,
 * reconnect and timeout defaults. Only the bitrates come from the constructor; every other field
 * keeps its initialiser unless a caller overwrites it.
 */
package com.naver.vapp.model.config;

import java.util.List;

/**
 * Publishing settings of one broadcast quality: bitrates in bps, intervals and timeouts in
 * milliseconds.
 */
public class StreamSettings {
    public int minBitrate;
    public int maxBitrate;
    public int paidMaxBitrate;
    public int initialBitrate;
    public int audioBitrate = 128000;
    public int audioSampleRate = 44100;
    public int audioChannels = 2;
    public int keyFrameInterval = 1000;
    public int bitrateStepUp = 100000;
    public int bitrateStepDown = 200000;
    public int stepUpInterval = 10000;
    public int stepDownInterval = 3000;
    public int bufferLowThreshold = 1000;
    public int bufferHighThreshold = 3000;
    public int reconnectCount = 5;
    public int reconnectInterval = 3000;
    public int connectTimeout = 10000;
    public int sendTimeout = 10000;
    public int statsInterval = 1000;
    /**
     * subStreams stays null unless a caller sets it.
     */
    public List<SubStream> subStreams;

    public StreamSettings(int minBitrate, int maxBitrate, int paidMaxBitrate) {
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.paidMaxBitrate = paidMaxBitrate;
        // Publishing starts at the top of the range: the high settings (1000000 to 2000000) start
        // at 2000000.
        this.initialBitrate = maxBitrate;
    }
}
