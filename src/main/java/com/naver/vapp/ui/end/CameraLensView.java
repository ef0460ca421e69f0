package com.naver.vapp.ui.end;

import com.naver.vapp.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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
	 * The lens image, centred.
	 */
	public CameraLensView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setGravity(Gravity.CENTER);
		lensImage = new ImageView(context);
		lensImage.setImageResource(R.drawable.ic_lens);
		addView(lensImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the lens image and fades it out; switchType (0-5, from/to back, front or external
	 * camera) is the switch being made.
	 */
	public void playSwitchAnimation(int switchType)
	{
		if (lensAnimation == null)
		{
			lensAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.camera_lens_fade_out);
			// The view hides once the fade has run, so the lens does not come back at full alpha.
			lensAnimation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					setVisibility(GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}
			});
		}
		setVisibility(VISIBLE);
		lensImage.startAnimation(lensAnimation);
	}

	protected CameraLensView()
	{
		super(null);
	}
	
	/**
	 * When the lens animation ends, drops the drawable and hides the whole view.
	 */
	static class LensAnimationEndListener implements Animation.AnimationListener {
		CameraLensView lensView;

		LensAnimationEndListener(CameraLensView lensView1)
		{
			lensView = lensView1;
		}

		@Override
		public void onAnimationEnd(Animation animation)
		{
			// Releasing the drawable lets its bitmap be freed while the view is gone.
			lensView.lensImage.setImageDrawable(null);
			lensView.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationRepeat(Animation animation)
		{
		}

		@Override
		public void onAnimationStart(Animation animation)
		{
		}
	}

	/**
	 * Posted task that starts the lens animation on the image.
	 */
	static class StartLensAnimationRunnable implements Runnable {
		CameraLensView lensView;

		StartLensAnimationRunnable(CameraLensView lensView1)
		{
			lensView = lensView1;
		}

		@Override
		public void run()
		{
			lensView.lensImage.startAnimation(lensView.lensAnimation);
		}
	}
}
