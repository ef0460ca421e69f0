package com.peldatia.vfan.feature.board.list.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.DoublePhotoSlice;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;

/**
 * Two square thumbnails, each with a video-play icon and a GIF icon stacked in the bottom-left
 * corner.
 */
public class DoubleMediaViewHolder extends FeedViewHolder<DoublePhotoSlice> {

    private int videoPlayIcon = R.drawable.video_play;
    private int gifIcon = R.drawable.post_gif;
    UrlImageView leftImageView, rightImageView;

    public DoubleMediaViewHolder(View view, Context context) {
        super(view);

        // The overlay icons are inset 7dp, converted to pixels for this device.
        int margin = DimensionUtils.dpToPixel(context, 7.0f);

        leftImageView = (UrlImageView) view.findViewById(R.id.image_left);
        leftImageView.addOverlayIcon(Gravity.BOTTOM | Gravity.LEFT, videoPlayIcon, 0, 0, margin);
        leftImageView.addOverlayIcon(Gravity.BOTTOM | Gravity.LEFT, gifIcon, 0, 0, margin);
        leftImageView.setThumbnailType(ThumbnailType.SQUARE_SMALL);

        rightImageView = (UrlImageView) view.findViewById(R.id.image_right);
        rightImageView.addOverlayIcon(Gravity.BOTTOM | Gravity.LEFT, videoPlayIcon, 0, 0, margin);
        rightImageView.addOverlayIcon(Gravity.BOTTOM | Gravity.LEFT, gifIcon, 0, 0, margin);
        rightImageView.setThumbnailType(ThumbnailType.SQUARE_SMALL);
    }

    @Override
    public void recycle() {
        super.recycle();
        // Both image views are released when the row is detached.
        leftImageView.recycle();
        rightImageView.recycle();
    }

    @Override
    public void bind(DoublePhotoSlice doublePhotoSlice) {
        super.bind(doublePhotoSlice);

        leftImageView.setOverlayIconVisible(videoPlayIcon, doublePhotoSlice.getLeftPreview().isVideo());
        // With an empty URL the GIF icon keeps whatever visibility it had before, possibly from an
        // earlier item bound to this recycled holder.
        if (!TextUtils.isEmpty(doublePhotoSlice.getLeftPreview().getUrl())) {
            // GIF is detected by "gif" appearing anywhere in the URL, not only in the extension.
            leftImageView.setOverlayIconVisible(gifIcon, doublePhotoSlice.getLeftPreview().getUrl().contains("gif"));
        }
        leftImageView.setUrl(doublePhotoSlice.getLeftPreview().getUrl());

        rightImageView.setOverlayIconVisible(videoPlayIcon, doublePhotoSlice.getRightPreview().isVideo());
        if (!TextUtils.isEmpty(doublePhotoSlice.getRightPreview().getUrl())) {
            rightImageView.setOverlayIconVisible(gifIcon, doublePhotoSlice.getRightPreview().getUrl().contains("gif"));
        }
        rightImageView.setUrl(doublePhotoSlice.getRightPreview().getUrl());

    }
}
