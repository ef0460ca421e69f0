package com.naver.vapp.ui.end;

import android.view.animation.RotateAnimation;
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

	/**
	 * Turns the screen picture a quarter turn (clockwise to landscape, back to portrait), then runs
	 * endCallback.
	 */
	public void rotate(boolean toLandscape, Runnable endCallback)
	{
		this.endCallback = endCallback;
		rotateAnimation = new RotateAnimation(0, toLandscape ? 90 : -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(300);
		rotateAnimation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				setVisibility(GONE);
				if (RotateView.this.endCallback != null)
				{
					RotateView.this.endCallback.run();
					RotateView.this.endCallback = null;
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		});
		firstImage.setVisibility(toLandscape ? VISIBLE : GONE);
		secondImage.setVisibility(toLandscape ? GONE : VISIBLE);
		setVisibility(VISIBLE);
		startAnimation(rotateAnimation);
	}

	protected RotateView()
	{
		super(null);
	}
	
}
