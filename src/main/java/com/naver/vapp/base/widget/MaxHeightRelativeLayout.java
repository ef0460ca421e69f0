package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MaxHeightRelativeLayout extends RelativeLayout {

	private int maxHeight = -1;

	public MaxHeightRelativeLayout(Context context) {
		super(context);
	}

	public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHeightRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (maxHeight > 0) {
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);

			switch (heightMode) {
				// AT_MOST and EXACTLY keep their mode but are capped; UNSPECIFIED becomes AT_MOST
				// maxHeight.
				case MeasureSpec.AT_MOST: {
					int h = Math.min(heightSize, maxHeight);

					heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
				}
				break;
				case MeasureSpec.EXACTLY: {
					int h = Math.min(heightSize, maxHeight);

					heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
				}
				break;
				case MeasureSpec.UNSPECIFIED: {
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
				}
				break;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Takes effect only at the next measure, since no layout is requested here.
	 */
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
}
