package com.naver.vapp.base.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class MaxHeightFrameLayout extends FrameLayout {
	private int heightOnPortrait;
	private int heightOnLandscape;

	public MaxHeightFrameLayout(@NonNull Context context) {
		this(context, null);
	}

	public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (attrs != null) {
			// Attribute indices 0, 1 and 2 are the shared height, landscape height and portrait
			// height; the last two fall back to the shared one.
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Zr, defStyleAttr, 0);
			try {
				int maxHeight = a.getDimensionPixelSize(0, 0);
				heightOnPortrait = a.getDimensionPixelSize(2, maxHeight);
				heightOnLandscape = a.getDimensionPixelSize(1, maxHeight);
			} finally {
				a.recycle();
			}
		}
	}

	private boolean isPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public void setMaxHeight(@Dimension final int maxHeight) {
		setMaxHeights(maxHeight, maxHeight);
	}

	public void setMaxHeights(@Dimension final int maxHeightOnPortrait, final int heightOnLandscape) {
		this.heightOnPortrait = maxHeightOnPortrait;
		this.heightOnLandscape = heightOnLandscape;
		requestLayout();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A height of 0 or less means no limit.
		final int height = isPortrait() ? this.heightOnPortrait : heightOnLandscape;

		if (height <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		// Only caps the height when the parent offers more; an EXACTLY spec becomes AT_MOST, so
		// the child may be shorter.
		heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec) > height ?
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST) : heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
