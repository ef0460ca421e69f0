package com.naver.vapp.ui.end;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a single text label; setText forwards straight to it.
 */
public class BroadcastBufferingView extends LinearLayout {
	private TextView textView;
	
	public void setText(String text)
	{
		textView.setText(text);
	}

	public void show()
	{
		setVisibility(VISIBLE);
	}

	public void hide()
	{
		setVisibility(GONE);
	}

	public boolean isShowing()
	{
		return getVisibility() == VISIBLE;
	}

	protected BroadcastBufferingView()
	{
		super(null);
	}
}
