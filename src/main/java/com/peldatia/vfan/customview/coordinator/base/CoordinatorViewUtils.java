package com.peldatia.vfan.customview.coordinator.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.customview.channel.ChannelHomeRecyclerView;
import com.peldatia.vfan.customview.coordinator.SmoothAppBarLayout;

public class CoordinatorViewUtils {
	/**
	 * Null gives 0; any other value must have a toString that is a valid integer, or
	 * NumberFormatException is thrown.
	 */
	public static int parseInt(Object obj) {
		if (obj == null) {
			return 0;
		}

		String value = obj.toString();
		return Integer.valueOf(value);
	}

	/**
	 * Any view other than ChannelHomeRecyclerView is treated as being at the top.
	 */
	public static boolean isAtTop(View view) {
		if (view instanceof ChannelHomeRecyclerView) {
			// ChannelHomeRecyclerView 일때
			RecyclerView recyclerView = (ChannelHomeRecyclerView) view;
			// At top means item 0 is attached and the scroll offset is exactly zero.
			return recyclerView.getLayoutManager().findViewByPosition(0) != null && recyclerView.computeVerticalScrollOffset() == 0;


		} else {
			return true;
		}
	}

	/**
	 * A fling toward the top (velocityY < 0) of the tab's list that is already at its top expands the
	 * app bar; true when the fling was handled so.
	 */
	public static boolean handleScroll(SmoothAppBarLayout appBarLayout, View target, int velocityY, View scrollView) {
		if (appBarLayout != null && velocityY < 0 && target == scrollView && isAtTop(scrollView)) {
			appBarLayout.setExpanded(true, true);
			return true;
		}
		return false;
	}
}
