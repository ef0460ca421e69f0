package com.naver.vapp.ui.end;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.utils.FrameAnimationUtil;

public class BroadcastLoadingProgressView extends LinearLayout {
	TextView textView;
	private ImageView loadingImage;
	private ImageView closeImage;

	boolean looping;
	private Runnable endCallback;
	private Runnable closeRunnable;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

	/**
	 * The loading image (or, while closing, the close image) over the label, centred.
	 */
	public BroadcastLoadingProgressView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		loadingImage = new ImageView(context);
		addView(loadingImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		closeImage = new ImageView(context);
		closeImage.setVisibility(View.GONE);
		addView(closeImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setText(R.string.broadcast_loading_message);
		textView.setVisibility(View.GONE);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
	}
	
	/**
	 * Makes the label visible before fading it in, so the fade-in is actually seen.
	 */
	final void showText()
	{
		textView.setVisibility(VISIBLE);
		textView.startAnimation(fadeInAnimation);
	}
	
	final void playCloseAnimation()
	{
		textView.setVisibility(View.GONE);
		loadingImage.setImageDrawable(null);
		loadingImage.setVisibility(View.GONE);
		closeImage.setVisibility(View.VISIBLE);
		closeImage.setImageResource(R.drawable.broadcast_loading_close);
		
		AnimationDrawable drawable = (AnimationDrawable)closeImage.getDrawable();
		// Total of one pass of the close frames, used below to time the hide; for example 10
		// frames of 50 ms give 500, so the view hides after 1000 ms.
		int sum = FrameAnimationUtil.getTotalDuration(drawable);
		
		drawable.start();
		
		// hide the view once the close animation has run twice
		closeRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				closeImage.setImageDrawable(null);
				
				setVisibility(GONE);
				
				if (endCallback != null)
				{
					endCallback.run();
					endCallback = null;
				}
			}
		};
		closeImage.postDelayed(closeRunnable, sum * 2);
	}

	/**
	 * Shows the view with the loading image, then fades the label in.
	 */
	public void show()
	{
		endCallback = null;
		closeImage.removeCallbacks(closeRunnable);
		closeImage.setVisibility(View.GONE);
		loadingImage.setImageResource(R.drawable.v_loading);
		loadingImage.setVisibility(View.VISIBLE);
		((AnimationDrawable)loadingImage.getDrawable()).start();
		setVisibility(VISIBLE);
		showText();
	}

	/**
	 * Plays the close animation, hides the view and then runs endCallback (may be null). A view
	 * that is not shown is left as it is.
	 */
	public void hide(Runnable endCallback)
	{
		if (getVisibility() != VISIBLE)
		{
			return;
		}
		this.endCallback = endCallback;
		playCloseAnimation();
	}

	protected BroadcastLoadingProgressView()
	{
		super(null);
	}
	
	/**
	 * Fade-in end listener: while looping it starts the fade-out, otherwise it moves on to the close
	 * animation.
	 */
	static class FadeInEndListener implements Animation.AnimationListener {
		BroadcastLoadingProgressView progressView;

		FadeInEndListener(BroadcastLoadingProgressView view)
		{
			progressView = view;
		}

		@Override
		public void onAnimationEnd(Animation animation)
		{
			// Paired with the fade-out listener, this alternates fade-in and fade-out for as long as
			// looping stays true.
			if(progressView.looping)
				progressView.textView.startAnimation(progressView.fadeOutAnimation);
			else
				progressView.playCloseAnimation();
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
	 * Fade-out end listener: while looping it starts the fade-in again, otherwise it plays the close
	 * animation.
	 */
	static class FadeOutEndListener implements Animation.AnimationListener {
		BroadcastLoadingProgressView progressView;

		FadeOutEndListener(BroadcastLoadingProgressView view)
		{
			progressView = view;
		}

		@Override
		public void onAnimationEnd(Animation animation)
		{
			// Clearing looping ends the cycle at the next fade end, whichever direction it was in.
			if(progressView.looping)
				progressView.textView.startAnimation(progressView.fadeInAnimation);
			else
				progressView.playCloseAnimation();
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
	 * Delayed start step: shows the text if still looping, else goes straight to the close animation.
	 */
	static class DelayedStartRunnable implements Runnable {
		BroadcastLoadingProgressView progressView;

		DelayedStartRunnable(BroadcastLoadingProgressView view)
		{
			progressView = view;
		}

		@Override
		public void run()
		{
			if(progressView.looping)
				progressView.showText();
			else
				progressView.playCloseAnimation();
		}
	}
}
