package com.naver.vapp.ui.end;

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

	protected ErrorView()
	{
		super(null);
	}
}
