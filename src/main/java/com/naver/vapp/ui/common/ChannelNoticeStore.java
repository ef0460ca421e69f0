package com.naver.vapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.naver.vapp.model.remote.data.VideoItem;

/**
 * Opens a channel page or plays a video from the channel page.
 */
public class ChannelNoticeStore {

    public static void openChannel(Context context, int channelSeq, String channelName) {
        openChannel(context, channelSeq, channelName, false);
    }

    /**
     * newPage opens the channel over the current page; otherwise an open page of the same channel
     * is brought back.
     */
    public static void openChannel(Context context, int channelSeq, String channelName, boolean newPage) {
        Intent intent = new Intent(context, ChannelHomeActivity.class);
        intent.putExtra("com.naver.vapp.CHANNEL_SEQ", channelSeq);
        if (!newPage) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openVideo(Context context, VideoItem video, int channelSeq) {
        if (context instanceof Activity) {
            ActivityUtils.playVideoModelDefault((Activity) context, video.model);
        }
    }
}
