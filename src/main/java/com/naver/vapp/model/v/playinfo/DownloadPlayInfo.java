package com.naver.vapp.model.v.playinfo;

import android.text.TextUtils;

import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v.play.VodStream;

/**
 * A downloaded video as a stream: its file at the resolution it was downloaded in.
 */
public class DownloadPlayInfo extends VodStream {
    private final String resolutionType;

    public DownloadPlayInfo(DownloadItemModel item) {
        super(item.getDownloadedPath(), 0, item.getResolutionNumber(), 0, false);
        this.resolutionType = item.getResolutionType();
    }

    @Override
    public String getResolutionName() {
        return TextUtils.isEmpty(resolutionType) ? super.getResolutionName() : resolutionType;
    }
}
