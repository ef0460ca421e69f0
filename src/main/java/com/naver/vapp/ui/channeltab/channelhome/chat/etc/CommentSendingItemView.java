package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Row for a comment that is still sending or failed to send. It shows either a progress indicator
 * or a retry button.
 */
public class CommentSendingItemView extends VTalkCommentItemView {
	private View sendingIndicator;
	private View retryView;

	public CommentSendingItemView(ViewGroup viewParent, boolean channelPlusTalk, boolean celebComment) {
		super(viewParent, channelPlusTalk, celebComment);
	}

	private void onItemClicked(final CommentModel commentModel, View v) {
		notifyCommentClick(commentModel);
	}

	private void onRetryClicked(final CommentModel commentModel, View v) {
		notifyCommentSelected(commentModel);
	}

	@Override
	public void bindViews() {
		super.bindViews();

		findViewById(R.id.sending_status_layout).setVisibility(View.VISIBLE);
		sendingIndicator = findViewById(R.id.sending_indicator);
		retryView = findViewById(R.id.retry_button);
	}

	@Override
	public int getCommentMaxWidth() {
		// 21dp narrower than the base row, leaving room for the sending status area.
		return super.getCommentMaxWidth() - DimenCalculator.dpToPx(21);
	}

	@Override
	public void setCommentModel(final CommentModel commentModel) {
		super.setCommentModel(commentModel);

		// Both branches set the listeners explicitly because rows are reused. A sending row must
		// not keep the retry or click handlers from an earlier failed comment.
		if (commentModel.isSentFailed()) {
			setAlpha(1.0f);
			retryView.setVisibility(VISIBLE);
			retryView.setOnClickListener(view -> onRetryClicked(commentModel, view));
			sendingIndicator.setVisibility(GONE);
			setBackgroundClickListener(view -> onItemClicked(commentModel, view));
		} else {
			// A comment still in flight is drawn half transparent and ignores taps.
			setAlpha(0.5f);
			sendingIndicator.setVisibility(VISIBLE);
			retryView.setVisibility(View.GONE);
			retryView.setOnClickListener(null);
			setBackgroundClickListener(null);
		}
	}
}
