package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.naver.vapp.model.v.common.ScreenOrientationType;

/**
 * Image view used to draw a gradation.
 */
public class GradationView extends AppCompatImageView
{
	public GradationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * The gradation draws nothing in minimized mode; the orientation does not change it. The
	 * view's visibility is left to the overlay fades.
	 */
	public void setScreenMode(ScreenOrientationType mode, boolean minimizedMode)
	{
		setImageAlpha(minimizedMode ? 0 : 255);
	}

	protected GradationView()
	{
		super(null);
	}
}
