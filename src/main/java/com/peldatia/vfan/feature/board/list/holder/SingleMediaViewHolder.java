package com.peldatia.vfan.feature.board.list.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;

/**
 * The one image of a feed post with a mark in its bottom-left corner: the base of
 * SinglePhotoViewHolder (GIF mark) and SingleVideoViewHolder (video-play mark).
 */
abstract class SingleMediaViewHolder<T> extends FeedViewHolder<T> {
    private final int markIcon;
    UrlImageView imageView;

    SingleMediaViewHolder(View view, Context context, int markIcon) {
        super(view);
        this.markIcon = markIcon;
        int margin = DimensionUtils.dpToPx(context, 7.0f);
        imageView = (UrlImageView) view.findViewById(R.id.image);
        imageView.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, markIcon, 0, 0, margin);
    }

    @Override
    public void recycle() {
        super.recycle();
        imageView.clearTargets();
    }

    void show(String url, boolean markVisible) {
        imageView.setOverlayVisible(markIcon, markVisible);
        imageView.setUrl(url);
    }
}
