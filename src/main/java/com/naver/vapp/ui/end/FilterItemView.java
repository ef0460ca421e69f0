package com.naver.vapp.ui.end;

import android.widget.LinearLayout;

/**
 * List item view for filters.
 */
public class FilterItemView extends LinearLayout
{
	protected FilterItemView()
	{
		super(null);
	}
}
