package com.naver.vapp.ui.end;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a single text label; setText forwards straight to it.
 */
public class BufferingView extends LinearLayout
{
	private TextView textView;
	
	public void setText(String text)
	{
		textView.setText(text);
	}

	public void startBuffering()
	{
		setVisibility(VISIBLE);
	}

	public void stopBuffering()
	{
		setVisibility(GONE);
	}

	protected BufferingView()
	{
		super(null);
	}
	
}
