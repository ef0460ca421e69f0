package com.naver.vapp.broadcast.bitrate;

/**
 * Bitrates (bps) the broadcast is set to send.
 */
public class BitrateInfo {
    public final int videoBitrate;
    public final int audioBitrate;

    public BitrateInfo(int videoBitrate, int audioBitrate) {
        this.videoBitrate = videoBitrate;
        this.audioBitrate = audioBitrate;
    }
}
