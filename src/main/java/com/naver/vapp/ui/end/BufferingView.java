package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a single text label; setText forwards straight to it.
 */
public class BufferingView extends LinearLayout
{
	private TextView textView;

	/**
	 * A spinner with the label under it, centred.
	 */
	public BufferingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		textView = addSpinnerAndLabel(this);
	}

	/**
	 * Lays the spinner and the label under it, centred, into view; returns the label.
	 */
	static TextView addSpinnerAndLabel(LinearLayout view)
	{
		view.setOrientation(VERTICAL);
		view.setGravity(Gravity.CENTER);
		view.addView(new ProgressBar(view.getContext()));
		TextView label = new TextView(view.getContext());
		view.addView(label);
		return label;
	}
	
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
