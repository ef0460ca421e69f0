package com.naver.vapp.ui.end;

import com.naver.vapp.R;
import android.view.animation.AnimationUtils;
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

	/**
	 * Shows the lens image and fades it out; switchType (0-5, from/to back, front or external
	 * camera) is the switch being made.
	 */
	public void playSwitchAnimation(int switchType)
	{
		if (lensAnimation == null)
		{
			lensAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.camera_lens_fade_out);
		}
		setVisibility(VISIBLE);
		lensImage.startAnimation(lensAnimation);
	}

	protected CameraLensView()
	{
		super(null);
	}
	
}
