package com.peldatia.vfan.customview.coordinator.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.customview.channel.ChannelHomeRecyclerView;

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

}
