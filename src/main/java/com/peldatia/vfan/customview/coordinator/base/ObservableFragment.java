package com.peldatia.vfan.customview.coordinator.base;

import android.view.View;

/**
 * Supplies the view whose scrolling is observed.
 */
public interface ObservableFragment {
	public View getObservableView();
}
