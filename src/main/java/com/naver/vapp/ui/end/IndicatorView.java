package com.naver.vapp.ui.end;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.res.RatioStyleable;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows play, like and comment counts, plus an elapsed-time timer that can sit in a portrait or
 * landscape holder.
 */
public class IndicatorView extends LinearLayout {

	/**
	 * Uses US grouping so counts are formatted the same in every locale, for example 12345 becomes
	 * "12,345".
	 */
	private static final NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
	private TextView playCountView;
	private View playIcon;
	private TextView likeCountView;
	private TextView commentCountView;

	private ViewGroup landscapeTimerHolder;
	private ViewGroup portraitTimerHolder;

	private View timerHolder;
	private View timer;

	private TextView timerText;

	private int playCount;
	private int likeCount;
	private int commentCount;

	private long startTime;
	private boolean timerRunning;
	private Handler timerHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			long now = System.currentTimeMillis();
			long time = now - startTime;

			IndicatorView.this.setTime(time);

			if (timerRunning) {
				// Schedules the next tick at the next whole second of wall-clock time to stop
				// drift. Example: now ending in 300 ms waits 700 ms.
				this.sendEmptyMessageDelayed(224, 1000 - (now % 1000));
			}
		}
	};

	private boolean minimized;

	public IndicatorView(Context context) {
		this(context, null);
	}

	public IndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	public void setPlayCount(int count, boolean forced) {
		this.playCount = count;

		// With forced set, a count of zero or less is shown as 1.
		if (forced && playCount < 1) {
			this.playCount = 1;
		}

		playCountView.setText(numberFormat.format(playCount));
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int count) {
		updateLikeCount(count, false);
	}

	/**
	 * Unless forced, the like count only grows, so stale smaller values cannot lower the count
	 * already shown.
	 */
	public void updateLikeCount(int count, boolean forced) {
		if (!forced) {
			if (likeCount < count) {
				likeCount = count;
			}
		} else {
			likeCount = count;
		}

		likeCountView.setText(numberFormat.format(likeCount));
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public void updateProductViews(VideoModel.ProductType productType, boolean isAd, boolean isReservation) {
		if (isReservation) {
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);

		if (isAd) {
			playCountView.setVisibility(GONE);
			playIcon.setVisibility(GONE);
		} else {
			playCountView.setVisibility(VISIBLE);
			playIcon.setVisibility(VISIBLE);

			// Paid products hide the play count even when the video is not an ad.
			if (productType != null) {
				switch (productType) {
					case PAID:
						playCountView.setVisibility(GONE);
						playIcon.setVisibility(GONE);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * The holder is picked from the current configuration; hideTimer must run in the same
	 * orientation to hide the holder it showed.
	 */
	public void startTimer() {
		timer.setVisibility(VISIBLE);
		if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			portraitTimerHolder.setVisibility(VISIBLE);
		} else {
			landscapeTimerHolder.setVisibility(VISIBLE);
		}
		startTime = System.currentTimeMillis();
		setTime(0);
		timerRunning = true;
		timerHandler.sendEmptyMessage(224);
	}

	public void stopTimer() {
		timerRunning = false;
		timerHandler.removeMessages(224);
	}

	public void hideTimer() {
		stopTimer();
		timer.setVisibility(GONE);
		if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			portraitTimerHolder.setVisibility(GONE);
		} else {
			landscapeTimerHolder.setVisibility(GONE);
		}
	}

	private void initView(Context context, AttributeSet attrs) {

		minimized = false;
		if (attrs != null) {
			TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
			// Attribute index 0 of RatioStyleable.IndicatorView selects the minimized layout. That
			// layout has no timer holders, so the timer fields stay null.
			if (ar.hasValue(0)) {
				minimized = ar.getBoolean(0, false);
			}
			ar.recycle();
		}

		View v = LayoutInflater.from(context).inflate(minimized ? R.layout.view_indicator_minimized : R.layout.view_indicator, this);
		if (isInEditMode()) {
			return;
		}

		this.playIcon = v.findViewById(R.id.iv_watch_indicator_play_icon);
		this.playCountView = (TextView) v.findViewById(R.id.view_indicator_play_count);
		this.likeCountView = (TextView) v.findViewById(R.id.view_indicator_like_count);
		this.commentCountView = (TextView) v.findViewById(R.id.view_indicator_comment_count);

		this.timerText = (TextView) v.findViewById(R.id.view_indicator_timer_text);
		if (!minimized) {
			this.timerHolder = v.findViewById(R.id.indicator_timer_holder);
			this.timer = v.findViewById(R.id.indicator_timer);
			this.landscapeTimerHolder = (ViewGroup) v.findViewById(R.id.landscape_timer_holder);
			this.portraitTimerHolder = (ViewGroup) v.findViewById(R.id.indicator_timer_holder);

			// The timer is declared inside the portrait holder; in landscape it is moved to the
			// landscape holder.
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				((ViewGroup) timer.getParent()).removeView(timer);
				this.landscapeTimerHolder.addView(timer);
			}
		}

		playCount = 0;
		likeCount = 0;
		commentCount = 0;

		startTime = 0;
		timerRunning = false;

		setPlayCount(playCount, false);
		setCommentCount(commentCount);
		setLikeCount(likeCount);
		setTime(startTime);
	}

	/**
	 * Time is in milliseconds. Hours are shown only when at least one is reached; for example,
	 * 3725000 ms gives "1:02:05" and 65000 ms gives "01:05".
	 */
	private void setTime(long time) {
		long totalSecond = time / 1000;
		long hour = totalSecond / (60 * 60);
		long minute = (totalSecond / 60) % 60;
		long second = totalSecond % 60;

		if (hour > 0) {
			timerText.setText(String.format(Locale.US, "%01d:%02d:%02d", hour, minute, second).trim());
		} else {
			timerText.setText(String.format(Locale.US, "%02d:%02d", minute, second).trim());
		}
	}

	public void setCommentCount(int count) {
		commentCountView.setText(numberFormat.format(count));
	}

	/**
	 * A minimized indicator has no timer to move, so it returns early before touching null
	 * holders.
	 */
	public void setScreenOrientation(ScreenOrientationType orientationType) {
		if (minimized) {
			return;
		}

		if (orientationType == ScreenOrientationType.HORIZONTAL) {
			((ViewGroup) timer.getParent()).removeView(timer);
			this.landscapeTimerHolder.addView(timer);
		} else {
			((ViewGroup) timer.getParent()).removeView(timer);
			this.portraitTimerHolder.addView(timer);
		}
	}
}
