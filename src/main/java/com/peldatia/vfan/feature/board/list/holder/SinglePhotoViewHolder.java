package com.peldatia.vfan.feature.board.list.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.SinglePhotoSlice;

/**
 * The one photo of a feed post, with a GIF mark in the bottom-left corner for GIF urls.
 */
public class SinglePhotoViewHolder extends FeedViewHolder<SinglePhotoSlice> {
    private final int gifIcon = R.drawable.post_gif;
    UrlImageView imageView;

    public SinglePhotoViewHolder(View view, Context context) {
        super(view);
        int margin = DimensionUtils.dpToPx(context, 7.0f);
        imageView = (UrlImageView) view.findViewById(R.id.image);
        imageView.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, gifIcon, 0, 0, margin);
    }

    @Override
    public void recycle() {
        super.recycle();
        imageView.clearTargets();
    }

    @Override
    public void bind(SinglePhotoSlice slice) {
        super.bind(slice);
        String url = slice.getPhoto() != null ? slice.getPhoto().getUrl() : null;
        imageView.setOverlayVisible(gifIcon, !TextUtils.isEmpty(url) && url.contains("gif"));
        imageView.setUrl(url);
    }
}
