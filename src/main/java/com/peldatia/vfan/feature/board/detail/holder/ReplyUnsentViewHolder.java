package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.peldatia.vfan.feature.board.detail.entity.UnsentComment;
import com.naver.vapp.R;

/**
 * Row holder for a comment the user posted that the server has not yet confirmed; it adds a status
 * area with a spinner while sending and a retry button after a failure.
 */
public class ReplyUnsentViewHolder extends ReplyViewHolder<UnsentComment> {
    protected View commentLayout;
    View statusLayout;
    ImageView loadingImageView;
    ImageView retryImageView;

    public ReplyUnsentViewHolder(View itemView) {
        super(itemView);
        commentLayout = itemView.findViewById(R.id.comment_layout);
        statusLayout = itemView.findViewById(R.id.status_layout);
        // 전송되지 않은 댓글은 날짜를 표시하지 않음
        timeTextView.setVisibility(View.GONE);
        // Liking a comment that the server does not know about has no target, so the like control
        // is inert.
        likeView.setClickable(false);
        loadingImageView = (ImageView) itemView.findViewById(R.id.loading_image_view);
        retryImageView = (ImageView) itemView.findViewById(R.id.retry_image_view);
        retryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.onItemChildClick(getAdapterPosition(), view);
                }
            }
        });
        // The base constructor shows the share button; it is hidden again here.
        shareImageView.setVisibility(View.GONE);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // The rotation started in bind keeps running on a recycled view unless it is cleared here.
        loadingImageView.clearAnimation();
    }

    @Override
    public void bind(UnsentComment o) {
        // The base bind runs first because it makes share visible for non-celeb comments, and this
        // holder hides it again afterwards.
        super.bind(o);
        if (o.isSent()) {
            statusLayout.setVisibility(View.GONE);
        } else if (o.isSending()) {
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.vfan_anim_rotate);
            loadingImageView.startAnimation(animation);
            loadingImageView.setVisibility(View.VISIBLE);
            retryImageView.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            loadingImageView.setVisibility(View.GONE);
            retryImageView.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
        }
        shareImageView.setVisibility(View.GONE);
    }
}
