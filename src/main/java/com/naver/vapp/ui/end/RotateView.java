package com.naver.vapp.ui.end;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Two images share one rotation animation; endCallback runs when it ends.
 */
public class RotateView extends LinearLayout {
	ImageView firstImage;
	ImageView secondImage;
	Animation rotateAnimation;

	Runnable endCallback;

	protected RotateView()
	{
		super(null);
	}
	
}
