package com.naver.vapp.model.v.play;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;

/**
 * Single automatic-quality entry that plays the adaptive m3u8 source instead of a fixed rendition.
 */
public class AdaptiveVodPlayInfoModel extends VodPlayInfoModel {

    private String source;
    private boolean isEncodingComplete;

    public AdaptiveVodPlayInfoModel(EndVodPlayInfoModel model) {
        super();
        isEncodingComplete = false;
        source = model.getAdaptiveM3u8();
        // Counts as encoded only when at least one valid video exists; an empty list means not
        // ready.
        isEncodingComplete = model.getValidVideoListSize() > 0;
    }

    @Override
    public String getPlayUrl() {
        return source;
    }

    @Override
    public String getQualityName() {
        return VApplication.getContext().getString(R.string.watch_resolution_auto);
    }

    @Override
    public boolean isEncodingCompleted() {
        return isEncodingComplete;
    }

    @Override
    public int getQualityBitrate() {
        // Zero bitrate and height mark this entry as having no fixed quality.
        return 0;
    }

    @Override
    public int getQualityHeight() {
        return 0;
    }

    @Override
    public boolean isLocalFile() {
        return false;
    }

    @Override
    public String getSecureParam() {
        return null;
    }

}
