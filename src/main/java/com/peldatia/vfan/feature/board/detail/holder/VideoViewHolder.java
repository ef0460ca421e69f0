package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.detail.PostViewHandler;

/**
 * Never gets views, because super receives a null itemView and thumbnailImageView is never
 * assigned.
 */
@Deprecated
public class VideoViewHolder extends PostViewHolder<Video> {
    UrlImageView thumbnailImageView;

    protected VideoViewHolder() {
        super(null);
    }

    @Override
    public void bind(Video o) {
        super.bind(o);

        // A missing or zero dimension falls back to a square 1:1 frame.
        if (o.getWidth() > 0 && o.getHeight() > 0) {
            // Portrait videos are shown square.
            if (o.getWidth() < o.getHeight()) {
                thumbnailImageView.setHorizontalRatio(1);
                thumbnailImageView.setVerticalRatio(1);
            } else {
                float ratio = ((float) o.getWidth()) / ((float) o.getHeight());
                // Landscape wider than 3:1 is also forced square; for example 1920x1080 gives
                // 1.78, which keeps 1920:1080.
                if (ratio > 3.0F) {
                    thumbnailImageView.setHorizontalRatio(1);
                    thumbnailImageView.setVerticalRatio(1);
                } else {
                    thumbnailImageView.setHorizontalRatio(o.getWidth());
                    thumbnailImageView.setVerticalRatio(o.getHeight());
                }
            }

        } else {
            thumbnailImageView.setHorizontalRatio(1);
            thumbnailImageView.setVerticalRatio(1);
        }
        thumbnailImageView.setUrl(o.getUrl());
    }

    /**
     * Forwards a click to the handler of the held holder together with its current adapter position; a
     * null handler is ignored.
     */
    static class ItemChildClickListener implements android.view.View.OnClickListener {


        VideoViewHolder holder;

        @Override
        public void onClick(View view) {
            PostViewHandler handler = holder.handler;
            if (handler != null) {
                handler.onItemChildClick(holder.getAdapterPosition(), view);
            }
        }
    }
}
