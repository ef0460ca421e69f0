package com.naver.vapp.ui.end;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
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
	
}
