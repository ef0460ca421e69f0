package com.naver.vapp.ui.action;

import android.content.Context;

import com.naver.vapp.model.remote.data.VideoItem;

import tv.vlive.ui.share.ShareDialogHelper;

/**
 * The option sheet of a video from another channel: its share sheet, which offers the video's
 * actions.
 */
public class VideoOptionDialog {
    private final Context context;
    private final VideoItem video;

    public VideoOptionDialog(Context context, VideoItem video) {
        this.context = context;
        this.video = video;
    }

    public void show() {
        new ShareDialogHelper(context, video.getShareTitle(context), video.getShareUrl(), null).show();
    }
}
