package com.peldatia.vfan.feature.board.list.holder;

import android.content.Context;
import android.view.View;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.list.slice.VideoSlice;

/**
 * The one video of a feed post: its thumbnail with the video-play mark in the bottom-left corner.
 */
public class SingleVideoViewHolder extends SingleMediaViewHolder<VideoSlice> {

    public SingleVideoViewHolder(View view, Context context) {
        super(view, context, R.drawable.video_play);
    }

    @Override
    public void bind(VideoSlice slice) {
        super.bind(slice);
        show(slice.getVideo() != null ? slice.getVideo().getUrl() : null, true);
    }
}
