/*
 * Wraps a video model for the channel page and copies its channel seq and name into mutable
 * fields, which the share title then reads.
 */
package com.naver.vapp.model.remote.data;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.share.ShareInterfaceUtil;
import com.naver.vapp.model.v.common.VideoModel;

/**
 * A video row of the channel page, over this version's VideoModel.
 */
public class VideoItem {
    public final VideoModel model;
    public int channelSeq;
    public String channelName;

    public VideoItem(VideoModel model) {
        this.model = model;
        this.channelSeq = model.getChannelSeq();
        this.channelName = model.getChannelName();
    }

    public String getShareTitle(Context context) {
        // Reads channelName as it stands at call time, so a later change to the field changes the
        // title.
        return context.getString(R.string.share_video_title, channelName);
    }

    public String getShareUrl() {
        return ShareInterfaceUtil.buildVideoUrl(model.getVideoSeq(), -1L);
    }
}
