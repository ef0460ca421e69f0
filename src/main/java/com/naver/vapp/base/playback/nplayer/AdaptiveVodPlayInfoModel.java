package com.naver.vapp.base.playback.nplayer;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.end.EndVodPlayInfoModel;
import com.naver.vapp.model.end.EndVodPlayInfoModelKt;
import com.naver.vapp.model.play.VodPlayInfoModel;

/**
 * One play entry for the adaptive stream, used in place of a fixed-quality file.
 */
public class AdaptiveVodPlayInfoModel extends VodPlayInfoModel {

    private String playUrl;
    private boolean encodingCompleted = false;

    public AdaptiveVodPlayInfoModel(EndVodPlayInfoModel endVodPlayInfoModel) {
        playUrl = EndVodPlayInfoModelKt.getAdaptiveM3u8(endVodPlayInfoModel);
        // Encoding counts as done when at least one valid video is listed.
        encodingCompleted = EndVodPlayInfoModelKt.getValidVideoListSize(endVodPlayInfoModel) > 0;

    }

    @Override
    public String getQualityName() {
        return VApplication.getAppContext().getString(R.string.nZ);
    }

    @Override
    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public String getSecureParam() {
        return null;
    }

    @Override
    public boolean isEncodingCompleted() {
        return encodingCompleted;
    }

    @Override
    public boolean isLocalFile() {
        return false;
    }

    /**
     * Zero bitrate and height, since there is no single quality to report.
     */
    @Override
    public int getQualityBitrate() {
        return 0;
    }

    @Override
    public int getQualityHeight() {
        return 0;
    }

}
