package com.naver.vapp.model.v.play;

import android.text.TextUtils;

/**
 * A stream of a live broadcast at one resolution, with the ids of the video it carries and its label.
 */
public class LiveStream extends StreamInfo {
    private final String videoId;
    private final String encodedVideoId;
    private final String label;

    public LiveStream(String url, int width, int height, String videoId, String encodedVideoId, String label) {
        super(url, width, height);
        this.videoId = videoId;
        this.encodedVideoId = encodedVideoId;
        this.label = label;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getEncodedVideoId() {
        return encodedVideoId;
    }

    @Override
    public String getResolutionName() {
        return TextUtils.isEmpty(label) ? super.getResolutionName() : label;
    }
}
