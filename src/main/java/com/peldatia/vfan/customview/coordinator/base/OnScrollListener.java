package com.peldatia.vfan.customview.coordinator.base;

import android.view.View;

public interface OnScrollListener {
	/**
	 * Reports a scroll of target, with a flag telling a drag apart from other scrolling.
	 */
	public void onScroll(View target, int scrollY, int dy, int maxY, int minOffset, boolean byDrag);
}
