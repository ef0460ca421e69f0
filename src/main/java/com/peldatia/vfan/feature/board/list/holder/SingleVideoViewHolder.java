package com.peldatia.vfan.feature.board.list.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.VideoSlice;

/**
 * The one video of a feed post: its thumbnail with the video-play mark in the bottom-left corner.
 */
public class SingleVideoViewHolder extends FeedViewHolder<VideoSlice> {
    private final int videoPlayIcon = R.drawable.video_play;
    UrlImageView imageView;

    public SingleVideoViewHolder(View view, Context context) {
        super(view);
        int margin = DimensionUtils.dpToPx(context, 7.0f);
        imageView = (UrlImageView) view.findViewById(R.id.image);
        imageView.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, videoPlayIcon, 0, 0, margin);
    }

    @Override
    public void recycle() {
        super.recycle();
        imageView.clearTargets();
    }

    @Override
    public void bind(VideoSlice slice) {
        super.bind(slice);
        imageView.setOverlayVisible(videoPlayIcon, true);
        imageView.setUrl(slice.getVideo() != null ? slice.getVideo().getUrl() : null);
    }
}
