package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.base.NextPageStatus;
import com.peldatia.vfan.feature.board.list.slice.FooterSlice;
import com.naver.vapp.R;

public class FooterViewHolder extends FeedViewHolder<FooterSlice> {

    ImageView loadingImageView;
    View retryView;
    View bottomMarginView;

    public FooterViewHolder(View view) {
        super(view);
        loadingImageView = (ImageView) view.findViewById(R.id.loading_image_view);
        retryView = view.findViewById(R.id.retry_view);
        bottomMarginView = view.findViewById(R.id.bottom_margin);
    }

    @Override
    public void bind(FooterSlice footerSlice) {
        super.bind(footerSlice);

        NextPageStatus nextPageStatus = footerSlice.getStatus();
        // Each branch sets all three views, because a recycled holder may still show the state it
        // had for another status.
        switch (nextPageStatus) {
            case LOADING:
                loadingImageView.setVisibility(View.VISIBLE);
                // The rotation restarts on every bind while loading. The other states clear it
                // before hiding the image.
                loadingImageView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.vfan_anim_rotate));
                retryView.setVisibility(View.GONE);
                bottomMarginView.setVisibility(View.VISIBLE);
                break;
            case FAIL:
                loadingImageView.clearAnimation();
                loadingImageView.setVisibility(View.GONE);
                retryView.setVisibility(View.VISIBLE);
                bottomMarginView.setVisibility(View.VISIBLE);
                break;
            case END:
                loadingImageView.clearAnimation();
                loadingImageView.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                bottomMarginView.setVisibility(View.VISIBLE);
                break;
            // NONE also hides the bottom margin, so the footer takes up no space.
            default:
                loadingImageView.clearAnimation();
                loadingImageView.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                bottomMarginView.setVisibility(View.GONE);
                break;
        }
    }

}
