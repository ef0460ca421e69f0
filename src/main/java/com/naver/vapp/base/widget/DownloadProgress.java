package com.naver.vapp.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Thin horizontal progress bar drawn straight onto the canvas, vertically centred, with one bar
 * drawable per state: paused, loading or idle.
 */
public class DownloadProgress extends View {

	private static final String TAG = DownloadProgress.class.getSimpleName();

	private Drawable barDrawable;
    private Drawable loadingDrawable;
	private Drawable pausedDrawable;
	private Drawable backgroundDrawable;
	private int maxProgress = 100;
	private int progress = 0;

	private Object lock = new java.lang.Object();
	private Rect barBounds = new Rect();
	private int barHeight = 0;

	private boolean loading = false;
	private boolean paused = false;

	public DownloadProgress(Context context) {
		this(context, null);
	}

	public DownloadProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0/* defaultStyle */);
	}

	public DownloadProgress(Context context, AttributeSet attrs, int defStyle) {
		super (context, attrs, defStyle);
		initDrawables(attrs);
	}

	private void initDrawables(AttributeSet attrs) {
		Resources res = getResources();
		barDrawable = res.getDrawable(R.drawable.Hc);
		pausedDrawable = res.getDrawable(R.drawable.Gc);
        loadingDrawable = res.getDrawable(R.drawable.Gc);
		backgroundDrawable = res.getDrawable(R.drawable.Gc);

		if (!isInEditMode()) {
			barHeight = DimenCalculator.dpToPxCached(2f);
		}
	}

	public void resetProgress() {
		this.progress = 0;
		this.postInvalidate();
	}

	public void showIdle() {
		paused = false;
		loading = false;
		this.postInvalidate();
	}

	public void showPaused() {
		paused = true;
        loading = false;
		this.postInvalidate();
	}

	public void showLoading() {
		loading = true;
		paused = false;
		this.postInvalidate();
	}


	public int getProgress() {
		return progress;
	}


	@Override
	public void onDraw(Canvas canvas) {

		// Fraction of the bar to fill. With progress 40 of 100 on a 300px area the bar is
		// round(0.4 * 300) = 120px wide.
		float ratio = (float)progress/maxProgress;
		int barAreaWidth = getWidth() - getPaddingLeft() - getPaddingRight();

		int height = barHeight;

		int xPadding = 0;
		// Centres a bar of barHeight pixels vertically; barHeight stays 0 in edit mode, so nothing
		// shows in the layout preview.
		int centeredY = (getHeight() - height) / 2;
		int right = xPadding + barAreaWidth;
		int bottom = centeredY + height;

		int barwidth = Math.round(ratio * barAreaWidth);
		// Paused wins over loading; the show* methods keep at most one of the two flags set.
		Drawable barDrawable = paused ? pausedDrawable : (loading ? loadingDrawable : this.barDrawable);

		// background
		barBounds.set(0, centeredY, right, bottom);
		backgroundDrawable.setBounds(barBounds);
		backgroundDrawable.draw(canvas);

		// bar
		barBounds.set(0, centeredY, barwidth + xPadding, bottom);
		barDrawable.setBounds(barBounds);
		barDrawable.draw(canvas);
	}


	public void setBarHeight(int height) {
		LogManager.log(TAG, "setBarHeight(" + height + ")");
		barHeight = height;
	}

	/**
	 * Clamps to 0..maxProgress, so -5 becomes 0 and 150 becomes 100. Redraw is requested only when
	 * the value really changes, and postInvalidate lets this be called off the UI thread.
	 */
	public void setProgress(int percent) {
		synchronized (lock) {

			if (percent < 0) {
				percent = 0;
			} else if (percent > maxProgress) {
				percent = maxProgress;
			}

			if (progress == percent) {
				return;
			}
			progress = percent;
			this.postInvalidate();
		}
	}
}
