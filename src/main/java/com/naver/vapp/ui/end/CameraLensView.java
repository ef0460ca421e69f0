package com.naver.vapp.ui.end;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds the lens image and the animation that plays it.
 */
public class CameraLensView extends LinearLayout
{
	ImageView lensImage;
	Animation lensAnimation;

	protected CameraLensView()
	{
		super(null);
	}
	
}
