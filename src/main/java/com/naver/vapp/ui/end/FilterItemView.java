package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * List item view for filters.
 */
public class FilterItemView extends LinearLayout
{
	public FilterItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	protected FilterItemView()
	{
		super(null);
	}
}
