/*
 * Wraps one play info entry as a stream built from its url, quality height and quality name. The
 * model constructor passes width 0, so getQuality there equals the height.
 */
package com.naver.vapp.model.v.playinfo;

import android.text.TextUtils;

import com.naver.vapp.model.v.play.PlayInfo;
import com.naver.vapp.model.v.play.PlayInfoModel;
import com.naver.vapp.model.v.play.StreamInfo;

/**
 * One entry of a video's play info (an encoding at one quality), as a stream to play.
 */
public class StreamPlayInfo extends StreamInfo implements PlayInfo {
    private final String qualityName;

    public StreamPlayInfo(String url, int width, int height, String qualityName) {
        super(url, width, height);
        this.qualityName = qualityName;
    }

    public StreamPlayInfo(PlayInfoModel model) {
        this(model.getPlayUrl(), 0, model.getQualityHeight(), model.getQualityName());
    }

    @Override
    public String getResolutionName() {
        // Falls back to the height label, e.g. 720p, when the quality name is empty.
        return TextUtils.isEmpty(qualityName) ? super.getResolutionName() : qualityName;
    }

    @Override
    public boolean isReady() {
        // Readiness depends only on the url; the height is not checked.
        return !TextUtils.isEmpty(url);
    }
}
