package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;

public class CommentTranslateIndicatorView extends LinearLayout {
	private View iconView;
	private View textView;
	private View progressView;

	/**
	 * -1 means not yet computed. Any value of 0 or more, including 0, is a cached result.
	 */
	private int cachedViewWidth = -1;

	private CommentTranslateState translateState;

	public CommentTranslateIndicatorView(Context context) {
		this(context, null);
	}

	public CommentTranslateIndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CommentTranslateIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	@TargetApi(21)
	public CommentTranslateIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	private void initViews() {
		setOrientation(HORIZONTAL);

		LayoutInflater inflater = LayoutInflater.from(getContext());

		inflater.inflate(R.layout.comment_translate_indicator, this, true/* attachToRoot */);

		iconView = findViewById(R.id.translate_icon);
		textView = findViewById(R.id.translate_text);
		progressView = findViewById(R.id.translate_progress);
	}

	/**
	 * The width comes from the state alone, not from layout. For NEED_TRANSLATE it is 25dp plus
	 * the label's text width plus 2dp, rounded up. A null state returns 0 without caching it,
	 * while other states cache 0.
	 */
	public int getViewWidth() {
		if (cachedViewWidth > -1) {
			return cachedViewWidth;
		}

		if (translateState == null) {
			return 0;
		}

		int width = 0;
		switch (translateState) {
			case TRANSLATING:
				width = DimenCalculator.dpToPx(26);
				break;
			case NEED_TRANSLATE:
				float caughtWidth = ((TextView) textView).getPaint().measureText(textView.getContext().getString(R.string.translate)) + DimenCalculator.dpToPx(2);
				width = DimenCalculator.dpToPx(25) + (int) Math.ceil(caughtWidth);
				break;
			default:
				break;
		}

		cachedViewWidth = width;
		return width;
	}

	public void setTranslateState(CommentTranslateState state) {
		// Setting the same state again keeps the cached width and current visibility.
		if (translateState == state) {
			return;
		}

		translateState = state;

		// The width depends on the state, so the cache is dropped on every change.
		cachedViewWidth = -1;

		if (state != null) {
			if (state.equals(CommentTranslateState.TRANSLATING)) {
				iconView.setVisibility(GONE);
				textView.setVisibility(GONE);
				progressView.setVisibility(VISIBLE);

				// Clicks are removed while translating. The other branches leave any existing
				// click listener in place.
				setOnClickListener(null);
			} else if (translateState.equals(CommentTranslateState.NEED_TRANSLATE)) {
				iconView.setVisibility(VISIBLE);
				textView.setVisibility(VISIBLE);
				progressView.setVisibility(GONE);
			} else {
				iconView.setVisibility(GONE);
				textView.setVisibility(GONE);
				progressView.setVisibility(GONE);
			}
		} else {
			iconView.setVisibility(GONE);
			textView.setVisibility(GONE);
			progressView.setVisibility(GONE);
		}
	}
}
