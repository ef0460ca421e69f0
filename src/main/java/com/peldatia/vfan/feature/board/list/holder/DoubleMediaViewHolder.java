package com.peldatia.vfan.feature.board.list.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.DoublePhotoSlice;
import com.naver.vapp.ui.post.common.model.ThumbnailType;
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
        int margin = DimensionUtils.dpToPx(context, 7.0f);

        leftImageView = (UrlImageView) view.findViewById(R.id.image_left);
        leftImageView.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, videoPlayIcon, 0, 0, margin);
        leftImageView.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, gifIcon, 0, 0, margin);
        leftImageView.setThumbnailType(ThumbnailType.SQUARE_SMALL);

        rightImageView = (UrlImageView) view.findViewById(R.id.image_right);
        rightImageView.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, videoPlayIcon, 0, 0, margin);
        rightImageView.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, gifIcon, 0, 0, margin);
        rightImageView.setThumbnailType(ThumbnailType.SQUARE_SMALL);
    }

    @Override
    public void recycle() {
        super.recycle();
        // Both image views are released when the row is detached.
        leftImageView.clearTargets();
        rightImageView.clearTargets();
    }

    @Override
    public void bind(DoublePhotoSlice doublePhotoSlice) {
        super.bind(doublePhotoSlice);

        leftImageView.setOverlayVisible(videoPlayIcon, doublePhotoSlice.getLeftPreview().isVideo());
        // With an empty URL the GIF icon keeps whatever visibility it had before, possibly from an
        // earlier item bound to this recycled holder.
        if (!TextUtils.isEmpty(doublePhotoSlice.getLeftPreview().getUrl())) {
            // GIF is detected by "gif" appearing anywhere in the URL, not only in the extension.
            leftImageView.setOverlayVisible(gifIcon, doublePhotoSlice.getLeftPreview().getUrl().contains("gif"));
        }
        leftImageView.setUrl(doublePhotoSlice.getLeftPreview().getUrl());

        rightImageView.setOverlayVisible(videoPlayIcon, doublePhotoSlice.getRightPreview().isVideo());
        if (!TextUtils.isEmpty(doublePhotoSlice.getRightPreview().getUrl())) {
            rightImageView.setOverlayVisible(gifIcon, doublePhotoSlice.getRightPreview().getUrl().contains("gif"));
        }
        rightImageView.setUrl(doublePhotoSlice.getRightPreview().getUrl());

    }
}
