/*
 * Sizes each post photo row to the screen width and the photo's own aspect ratio, shows or hides a
 * GIF mark, and loads the url into a UrlImageView. The mark is added once in the constructor, and
 * each bind only toggles it. onRecycled clears the image view's targets before the holder is bound
 * again.
 */
package com.peldatia.vfan.feature.board.detail.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;

/**
 * One photo of a post, shown at the full list width with the photo's aspect ratio and a GIF mark
 * for GIF urls; a tap opens the photo viewer through the handler.
 */
public class PhotoViewHolder extends PostViewHolder<FeedPreview> {
    private final int gifIcon = R.drawable.post_gif;
    private final Context context;
    UrlImageView imageView;

    public PhotoViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // The 7dp corner margin is converted to pixels for the current density; for example, it is
        // 21px at a density of 3.0.
        int margin = DimensionUtils.dpToPx(context, 7.0f);
        imageView = itemView.findViewById(R.id.image);
        // The overlay is registered once and keyed by its drawable id, which is why bind can
        // toggle it by that id alone.
        imageView.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, gifIcon, 0, 0, margin);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.onItemChildClick(getAdapterPosition(), view);
                }
            }
        });
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        imageView.clearTargets();
    }

    @Override
    public void bind(FeedPreview preview) {
        super.bind(preview);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null && preview.getWidth() > 0 && preview.getHeight() > 0) {
            // The multiplication is done in long so width × height cannot overflow int before the
            // division. For a 1200×1600 photo on a 1080px screen, the height is 1080×1600/1200 =
            // 1440. If the params are null or either size is not above zero, the height is left
            // unchanged, so the row keeps whatever height it had before.
            params.height = (int) ((long) width * preview.getHeight() / preview.getWidth());
            imageView.setLayoutParams(params);
        }
        // The GIF check is a case-sensitive substring match anywhere in the url.
        imageView.setOverlayVisible(gifIcon, preview.getUrl() != null && preview.getUrl().contains("gif"));
        imageView.setUrl(preview.getUrl());
    }
}
