package com.naver.vapp.model.v.play;

/**
 * A stream of a VOD at one resolution (an HLS variant or a file), with whether it is DRM protected.
 */
public class VodStream extends StreamInfo {
    private final int bitrate;
    private final boolean drm;

    public VodStream(String url, int width, int height, int bitrate, boolean drm) {
        super(url, width, height);
        this.bitrate = bitrate;
        this.drm = drm;
    }

    public int getBitrate() {
        return bitrate;
    }

    public boolean isDrm() {
        return drm;
    }
}
