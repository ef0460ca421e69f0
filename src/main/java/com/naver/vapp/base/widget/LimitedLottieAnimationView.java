package com.naver.vapp.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Lottie view that skips redraws that come sooner than the set frame interval.
 */
public class LimitedLottieAnimationView extends LottieAnimationView {
	public static final int maxFrameRate = Integer.MAX_VALUE;

	private long frameIntervalMillis;
	private long lastDrawTime;
	private LottieDrawable lastDrawable;

	public LimitedLottieAnimationView(Context context) {
		this(context, null);
	}

	public LimitedLottieAnimationView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public LimitedLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setFrameRate(maxFrameRate);
	}

	@Override public void invalidateDrawable(@NonNull Drawable drawable) {
		if (getDrawable() == lastDrawable) {
			long current = System.currentTimeMillis();
			// The first draw after a drawable change always goes through; an interval of 1 ms or
			// less means no limit.
			if (lastDrawTime != 0 && frameIntervalMillis > 1 && current - lastDrawTime < frameIntervalMillis) {
				return;
			}

			lastDrawTime = current;
		} else {
			lastDrawTime = 0;
		}

		super.invalidateDrawable(drawable);
	}

	public void setFrameRate(int framePerSecond) {
		// Integer division: 30 fps gives 33 ms, and any rate above 1000 gives 0, which turns the
		// limit off. A rate of 0 throws.
		frameIntervalMillis = 1000 / framePerSecond;
	}

	@Override public void setImageDrawable(Drawable drawable) {
		if (drawable != null && drawable instanceof LottieDrawable) {
			lastDrawable = (LottieDrawable) drawable;
		} else {
			lastDrawable = null;
		}

		// Resets the timer so the next frame of the new drawable is drawn at once.
		lastDrawTime = 0;

		super.setImageDrawable(drawable);
	}


}
