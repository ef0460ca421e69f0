package com.nhn.android.inappwebview.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nhn.android.baseui.ScreenInfo;

public class InAppWebViewProgressTitleBar extends LinearLayout {

	private ProgressBar mProgressBar = null;

	/**
	 * A thin horizontal bar, 2 dp high, filling the width. It shows page-load progress from 0 to
	 * 100.
	 */
	public InAppWebViewProgressTitleBar(Context context) {
		super(context, null);
		setOrientation(LinearLayout.VERTICAL);

		mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
		mProgressBar.setMax(100);
		addView(mProgressBar, ViewGroup.LayoutParams.MATCH_PARENT, ScreenInfo.dp2px(2.0F));

	}

	public void setProgress(int value) {
		mProgressBar.setProgress(value);
		// At exactly 100 the bar hides but keeps its space, because INVISIBLE is used rather than
		// GONE. Any other value shows it again.
		if (value == 100) {
			mProgressBar.setVisibility(View.INVISIBLE);
		} else {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	public void setProgressDrawable(Resources r, int id) {
        Drawable drawable = r.getDrawable(id);
        if (drawable != null) {
            mProgressBar.setProgressDrawable(drawable);
        }
	}
}
