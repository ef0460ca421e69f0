package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

	private int maxHeight = 0;

	public MaxHeightRecyclerView(Context context) {
		super(context);
	}

	public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only -1 turns the cap off; the default 0 caps the height at 0 pixels whenever the parent
		// gives a size.
		if (maxHeight == -1) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int _heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec) > maxHeight ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
			super.onMeasure(widthMeasureSpec, _heightMeasureSpec);
		}
	}

	public void setMaxHeightPixel(int height) {
		maxHeight = height;
		requestLayout();
	}
}
