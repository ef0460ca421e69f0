package com.peldatia.vfan.customview.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * AppBarLayout of the channel screen that follows the scroll of the tab's list: it reports its
 * offset together with whether it is fully expanded, and can be put at the offset that matches a
 * list scrolled by a given amount (syncOffset).
 */
public class SmoothAppBarLayout extends AppBarLayout {
	private final List<com.peldatia.vfan.customview.coordinator.base.OnOffsetChangedListener> smoothListeners = new ArrayList<>();

	public SmoothAppBarLayout(Context context) {
		super(context);
		init();
	}

	public SmoothAppBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				boolean isExpanded = verticalOffset == 0;
				for (com.peldatia.vfan.customview.coordinator.base.OnOffsetChangedListener listener : new ArrayList<>(smoothListeners)) {
					listener.onOffsetChanged(SmoothAppBarLayout.this, verticalOffset, isExpanded);
				}
			}
		});
	}

	public void addOnOffsetChangedListener(com.peldatia.vfan.customview.coordinator.base.OnOffsetChangedListener listener) {
		if (listener != null && !smoothListeners.contains(listener)) {
			smoothListeners.add(listener);
		}
	}

	public void removeOnOffsetChangedListener(com.peldatia.vfan.customview.coordinator.base.OnOffsetChangedListener listener) {
		smoothListeners.remove(listener);
	}

	/**
	 * Moves the bar up by the list's scroll offset, at most its whole scroll range.
	 */
	public void syncOffset(int scrollOffset) {
		int offset = -Math.max(0, Math.min(scrollOffset, getTotalScrollRange()));
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params instanceof CoordinatorLayout.LayoutParams
				&& ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof AppBarLayout.Behavior) {
			AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
			behavior.setTopAndBottomOffset(offset);
		} else {
			setExpanded(offset == 0, false);
		}
	}
}
