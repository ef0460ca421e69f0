package com.naver.vapp.ui.comment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;

/**
 * Translate button whose width can be known before layout, for sizing the comment.
 */
public class CommentTranslateIndicatorView extends LinearLayout
{

	private CommentTranslateState translateState;
	private View translateIcon;
	private View translateText;
	private View translateProgress;
	/**
	 * -1 means not yet measured; any change of state resets it.
	 */
	private int cachedWidth = -1;

	public CommentTranslateIndicatorView(Context context)
	{
		this(context, null);
	}

	public CommentTranslateIndicatorView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CommentTranslateIndicatorView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initViews();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CommentTranslateIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	private void initViews()
	{
		setOrientation(LinearLayout.HORIZONTAL);
		LayoutInflater.from(getContext()).inflate(R.layout.view_comment_translate_indicator_view, this, true);
		translateIcon = findViewById(R.id.translate_icon);
		translateText = findViewById(R.id.translate_text);
		translateProgress = findViewById(R.id.translate_progress);
	}

	public int getViewWidth()
	{
		// A cached 0 is still a valid value, which is why the check is > -1 and not > 0.
		if (cachedWidth > -1)
		{
			return cachedWidth;
		}

		// No state means nothing is shown, so the width is 0, and this result is not cached.
		if (translateState == null)
		{
			return 0;
		}

		int viewWidth = 0;
		switch (translateState)
		{
			case NEED_TRANSLATE:
				float translateTextWidth = ((TextView) translateText).getPaint().measureText(translateText.getContext().getString(R.string.translate));
				// Example: 40.3px of text plus 2dp (3px at 1.5x) gives 43.3, rounded up to 44.
				int paddingCalaculatedTranslateTextWidth = (int) Math.ceil(translateTextWidth + DimenCalculator.dpToPxCached(2.0f));
				int iconWidth = DimenCalculator.dpToPxCached(25.0f);
				viewWidth = iconWidth + paddingCalaculatedTranslateTextWidth;
				break;
			case TRANSLATING:
				// TRANSLATING shows only the progress bar, so its width is a fixed 26dp; other
				// states give 0.
				viewWidth = DimenCalculator.dpToPxCached(26.0f);
				break;
		}
		cachedWidth = viewWidth;
		return viewWidth;
	}

	public void setTranslateState(CommentTranslateState translateState)
	{
		// 동일 상태이면 layout을 건드리지 않도록 바로 리턴한다.
		if (this.translateState == translateState)
		{
			return;
		}

		this.translateState = translateState;
		cachedWidth = -1;

		if (translateState != null)
		{
			if (translateState.equals(CommentTranslateState.TRANSLATING))
			{
				translateIcon.setVisibility(GONE);
				translateText.setVisibility(GONE);
				translateProgress.setVisibility(VISIBLE);
				// The click listener is removed only in TRANSLATING, so taps do nothing while a
				// translation runs.
				setOnClickListener(null);
			}
			else if (this.translateState.equals(CommentTranslateState.NEED_TRANSLATE))
			{
				translateIcon.setVisibility(VISIBLE);
				translateText.setVisibility(VISIBLE);
				translateProgress.setVisibility(GONE);
			}
			else
			{
				translateIcon.setVisibility(GONE);
				translateText.setVisibility(GONE);
				translateProgress.setVisibility(GONE);
			}
		}
		else
		{
			translateIcon.setVisibility(GONE);
			translateText.setVisibility(GONE);
			translateProgress.setVisibility(GONE);
		}
	}
}
