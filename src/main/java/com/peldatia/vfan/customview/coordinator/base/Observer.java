package com.peldatia.vfan.customview.coordinator.base;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Links a scrolling view to a listener and the collapsing toolbar.
 */
public interface Observer {
	public View getView();

	public void setOnScrollListener(OnScrollListener listener);

	public void setCollapsingToolbarLayout(CollapsingToolbarLayout colapsingToolbartLayout);
}
