package com.naver.vapp.ui.end;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ScreenOrientationType;

public class ErrorView extends LinearLayout
{
	public interface ErrorViewListener
	{
		public void onRetry();
	}
	
	private ImageView iconView;
	private TextView messageView;

	private boolean iconVisible;
	private ScreenOrientationType screenOrientation;

	ErrorViewListener listener;

	/**
	 * The retry icon over the message, centred; a tap on the icon retries.
	 */
	public ErrorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		iconView = new ImageView(context);
		iconView.setId(R.id.view_error_retry_button);
		iconView.setImageResource(R.drawable.global_pip_refresh);
		iconView.setOnClickListener(new RetryClickListener(this));
		addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);
		messageView.setGravity(Gravity.CENTER);
		addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void setErrorViewListener(ErrorViewListener listener)
	{
		this.listener = listener;
	}
	
	public void setScreenOrientation(ScreenOrientationType screenOrientation)
	{
		this.screenOrientation = screenOrientation;
		
		updateMargins();
	}
	
	/**
	 * Puts a top gap between icon and message only when the icon shows; the gap depends on
	 * orientation, and is 0 without the icon.
	 */
	private void updateMargins()
	{
		LinearLayout.LayoutParams lp = (LayoutParams)messageView.getLayoutParams();

		if (iconVisible)
		{
			iconView.setVisibility(View.VISIBLE);
			// Any orientation other than VERTICAL, including null, takes the landscape margin.
			if (screenOrientation == ScreenOrientationType.VERTICAL)
			{
				lp.topMargin = getResources().getDimensionPixelSize(R.dimen.view_error_margin_portrait);
			}
			else
			{
				lp.topMargin = getResources().getDimensionPixelSize(R.dimen.view_error_margin_landscape);
			}
		}
		else
		{
			iconView.setVisibility(View.GONE);
			lp.topMargin = 0;
		}

		// Margins were changed in place, so a layout pass is needed for them to take effect.
		messageView.requestLayout();
	}

	/**
	 * Shows the message; a retryable error also shows the retry icon.
	 */
	public void show(String message, boolean retryable)
	{
		messageView.setText(message);
		this.iconVisible = retryable;
		updateMargins();
		setVisibility(View.VISIBLE);
	}

	public void hide()
	{
		setVisibility(View.GONE);
	}

	protected ErrorView()
	{
		super(null);
	}

	/**
	 * Click handler that calls onRetry only for the retry button and only when a listener is set.
	 */
	static class RetryClickListener
		implements android.view.View.OnClickListener
	{
		ErrorView errorView;

		@Override
		public void onClick(View view)
		{
			if(view.getId() == R.id.view_error_retry_button && errorView.listener != null)
				errorView.listener.onRetry();
		}

		RetryClickListener(ErrorView errorView)
		{
			this.errorView = errorView;
		}
	}
}
