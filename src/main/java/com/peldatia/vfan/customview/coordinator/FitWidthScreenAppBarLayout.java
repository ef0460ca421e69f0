package com.peldatia.vfan.customview.coordinator;

import android.content.Context;
import android.util.AttributeSet;

import com.peldatia.vfan.util.CurrentScreen;
import com.google.android.material.appbar.AppBarLayout;

/**
 * This AppBarLayout pads itself horizontally to fit the screen width reported by CurrentScreen.
 */
public class FitWidthScreenAppBarLayout extends AppBarLayout {
	private boolean notFullyCollapsed;
	private boolean expanded;

	public FitWidthScreenAppBarLayout(Context context) {
		super(context);
		initListener();
	}

	public FitWidthScreenAppBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListener();
	}

	private void initListener() {
		addOnOffsetChangedListener(new OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// True while any part of the bar is still on screen; verticalOffset is 0 or
				// negative.
				notFullyCollapsed = (getHeight() + verticalOffset > 0) ? true : false;
				expanded = (verticalOffset == 0) ? true : false;
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// Centers content: e.g. 1080 wide with fit width 720 gives 180px padding on each side;
		// negative if the fit width is wider.
		int paddingValue = (widthSize - CurrentScreen.getInstance().getFitWidth()) / 2;
		this.setPadding(paddingValue, 0, paddingValue, 0);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public boolean isNotFullyCollapsed() {
		return notFullyCollapsed;
	}

	public boolean isExpanded() {
		return expanded;
	}

}
