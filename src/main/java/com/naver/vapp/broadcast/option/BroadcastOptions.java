package com.naver.vapp.broadcast.option;

import java.util.ArrayList;
import java.util.List;

/**
 * Encoder and publisher settings handed to the record manager: bitrates in bps, intervals and
 * timeouts in milliseconds, and one Stream per published rendition.
 */
public class BroadcastOptions {
    public class Stream {
        public int id;
        public int bitrate;
        public int frameRate;
        public int keyFrameInterval;
        /** 1 publishes the stream, 0 leaves it out. */
        public int enabled;
    }

    public int encoderBitrate;
    public int frameRate;
    public int minBitrate;
    public int maxBitrate;
    public int initialBitrate;
    public int audioBitrate;
    public int audioSampleRate;
    public int audioChannels;
    public int keyFrameInterval;
    public int bitrateStepUp;
    public int bitrateStepDown;
    public int stepUpInterval;
    public int stepDownInterval;
    public int bufferLowThreshold;
    public int bufferHighThreshold;
    public int reconnectCount;
    public int reconnectInterval;
    public int connectTimeout;
    public int sendTimeout;
    public int statsInterval;
    public final List<Stream> streams = new ArrayList<>();
}
