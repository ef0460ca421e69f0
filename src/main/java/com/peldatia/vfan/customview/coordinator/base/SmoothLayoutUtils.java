package com.peldatia.vfan.customview.coordinator.base;

import android.view.View;

import com.peldatia.vfan.customview.channel.ChannelHomeRecyclerView;
import com.peldatia.vfan.customview.coordinator.SmoothAppBarLayout;

public class SmoothLayoutUtils {
	/**
	 * Layout listener that keeps scrolling the view after each layout pass until it reaches
	 * targetOffset, then syncs the app bar once.
	 */
	private static class OnPreScrollListener implements View.OnLayoutChangeListener {
		private SmoothAppBarLayout appBarLayout;
		private View scrollView;
		private int targetOffset;
		private boolean scrolledToTarget;

		@Override
		public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
								   int oldBottom) {
			// Once the target is reached, later layout changes are ignored.
			if (scrolledToTarget) {
				return;
			}

			// Views other than ChannelHomeRecyclerView report 0, so they keep being scrolled by
			// the full targetOffset.
			int scrollRange = 0;
			if (v instanceof ChannelHomeRecyclerView) {
				scrollRange = ((ChannelHomeRecyclerView) v).computeVerticalScrollOffset();
			}

			if (scrollRange < targetOffset) {
				scrollView.scrollBy(0, targetOffset - scrollRange);
			} else {
				appBarLayout.syncOffset(targetOffset);
				scrolledToTarget = true;
			}
		}
	}
}
