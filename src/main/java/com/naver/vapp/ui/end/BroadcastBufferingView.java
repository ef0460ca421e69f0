package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a single text label; setText forwards straight to it.
 */
public class BroadcastBufferingView extends LinearLayout {
	private TextView textView;

	/**
	 * A spinner with the label under it, centred.
	 */
	public BroadcastBufferingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		textView = BufferingView.addSpinnerAndLabel(this);
	}
	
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
