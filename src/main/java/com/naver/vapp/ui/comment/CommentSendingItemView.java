package com.naver.vapp.ui.comment;

import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.utils.DimenCalculator;

/**
 * Row for a comment that is sending or failed to send; it adds a progress bar and a retry icon to
 * the talk row.
 */
public class CommentSendingItemView extends VTalkCommentItemView {
    private View sendingProgress;
    private View failedImage;

    public CommentSendingItemView(ViewGroup container, CommentViewType viewType, boolean channelPlusTalk) {
        super(container, viewType, channelPlusTalk);
    }

    @Override
    protected void setSendingAppearance(final boolean sending) {
        super.setSendingAppearance(sending);
        // Always half transparent, whatever the sending flag is.
        setAlpha(0.5f);
    }

    @Override
    protected void findViews() {
        super.findViews();
        findViewById(R.id.send_holder).setVisibility(View.VISIBLE);
        sendingProgress = findViewById(R.id.sending_progress);
        failedImage = findViewById(R.id.failed_image);
    }

    @Override
    protected int getCommentMaxWidth() {
        // Narrower by 21dp to make room for the send holder at the side.
        return super.getCommentMaxWidth() - DimenCalculator.dpToPxCached(21.0f);
    }

    @Override
    public void bind(final CommentModel model, final boolean isCeleb) {
        super.bind(model, isCeleb);
        // Only a failed comment is clickable for retry; while sending, both listeners are cleared
        // so a reused row keeps no old handler.
        if (model.isSentFailed) {
            failedImage.setVisibility(VISIBLE);
            failedImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onCommentClick(model);
                }
            });
            sendingProgress.setVisibility(GONE);
            setBackgroundClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onClick3(model);
                }
            });
        } else {
            sendingProgress.setVisibility(VISIBLE);
            failedImage.setVisibility(GONE);
            failedImage.setOnClickListener(null);
            setBackgroundClickListener(null);
        }
    }
}
