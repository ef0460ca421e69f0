package com.peldatia.vfan.feature.board.mediaviewer.video.context;

import com.naver.vapp.model.v.play.PlayInfoModel;

/**
 * A plain quality entry holding a URL, height, bitrate and name; the other interface methods
 * return fixed values.
 */
public class VfanPlayInfoModel implements PlayInfoModel {

    private final String playUrl;
    private final int qualityHeight;
    private final int qualityBitrate;
    private final String qualityName;

    public VfanPlayInfoModel(String playUrl , int qualityHeight, int qualityBitrate, String qualityName) {
        this.playUrl = playUrl;
        this.qualityHeight = qualityHeight;
        this.qualityBitrate = qualityBitrate;
        this.qualityName = qualityName;
    }

    @Override
    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public int getQualityBitrate() {
        return qualityBitrate;
    }

    @Override
    public int getQualityHeight() {
        return qualityHeight;
    }

    @Override
    public String getQualityName() {
        return qualityName;
    }

    @Override
    public boolean isEncodingCompleted() {
        // Always false, whatever the URL points at.
        return false;
    }

    @Override
    public int getBitrate() {
        return 0;
    }

    @Override
    public boolean isLocalFile() {
        return false;
    }

    @Override
    public String getSecureParam() {
        // Always null, so sources built from these entries get no secure parameter from them.
        return null;
    }
}
