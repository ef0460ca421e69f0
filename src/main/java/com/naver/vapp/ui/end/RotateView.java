package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.naver.vapp.R;

/**
 * Two images share one rotation animation; endCallback runs when it ends.
 */
public class RotateView extends LinearLayout {
	ImageView firstImage;
	ImageView secondImage;
	Animation rotateAnimation;

	Runnable endCallback;

	/**
	 * The portrait picture (turned to landscape) and the landscape one (turned back), centred.
	 */
	public RotateView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setGravity(Gravity.CENTER);
		firstImage = new ImageView(context);
		firstImage.setImageResource(R.drawable.broadcast_rotate_portrait);
		addView(firstImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		secondImage = new ImageView(context);
		secondImage.setImageResource(R.drawable.broadcast_rotate_landscape);
		addView(secondImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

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
	
	/**
	 * Posted task that starts the rotation on the first image.
	 */
	static class StartFirstImageRunnable implements Runnable {
		RotateView rotateView;

		StartFirstImageRunnable(RotateView rotateView)
		{
			this.rotateView = rotateView;
		}

		@Override
		public void run()
		{
			rotateView.firstImage.startAnimation(rotateView.rotateAnimation);
		}
	}

	/**
	 * Posted task that starts the same rotation on the second image.
	 */
	static class StartSecondImageRunnable implements Runnable {

		RotateView rotateView;

		StartSecondImageRunnable(RotateView rotateView)
		{
			this.rotateView = rotateView;
		}

		@Override
		public void run()
		{
			rotateView.secondImage.startAnimation(rotateView.rotateAnimation);
		}
	}

	static class RotationEndListener implements Animation.AnimationListener {
		RotateView rotateView;

		RotationEndListener(RotateView rotateView)
		{
			this.rotateView = rotateView;
		}

		@Override
		public void onAnimationEnd(Animation animation)
		{
			// Hides the view before the callback runs, so the callback sees it already gone; the
			// callback is kept and runs again on every later end.
			rotateView.setVisibility(View.GONE);
			if(rotateView.endCallback != null)
				rotateView.endCallback.run();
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
}
