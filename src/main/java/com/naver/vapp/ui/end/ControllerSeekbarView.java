package com.naver.vapp.ui.end;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.utils.TimeUtils;

public class ControllerSeekbarView extends LinearLayout
{
	/**
	 * Time text widths by character count, e.g. "1:05" is 4, "12:05" is 5, "1:02:05" is 7 and
	 * "01:02:05" is 8.
	 */
	private enum TimeTextType
	{
		MSS,
		MMSS,
		HHMMSS;
		
		public static TimeTextType typeOf(String text)
		{
			// A length of 7 or any other unmatched length falls through to MMSS.
			if (text.length() >= 8)
			{
				return HHMMSS;
			}
			else if (text.length() == 5)
			{
				return MMSS;
			}
			else if (text.length() == 4)
			{
				return MSS;
			}
			else
			{
				return MMSS;
			}
		}
		
		public boolean matchesFormat(String text)
		{
			switch (this)
			{
				case MSS:
					return text.length() == 4;
				case MMSS:
					return text.length() == 5;
				case HHMMSS:
					return text.length() >= 8;
			}

			// Reached only if the switch matches no case; the compiler still requires a return
			// here.
			return false;
		}
	}
	
	private SeekBar seekBar;
	private TextView currentTimeText;
	private TextView durationText;
	
	private TimeTextType timeTextType;
	private boolean timeTextSet;
	private boolean userSeeking;
	
	SeekBar.OnSeekBarChangeListener seekListener;

	/**
	 * Current time, bar and duration in a row. While the user drags, playback times are ignored
	 * and the time text follows the thumb; the screen's listener hears every step.
	 */
	public ControllerSeekbarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		timeTextType = TimeTextType.MMSS;
		currentTimeText = new TextView(context);
		currentTimeText.setTextColor(Color.WHITE);
		addView(currentTimeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		seekBar = new SeekBar(context, null);
		addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		durationText = new TextView(context);
		durationText.setTextColor(Color.WHITE);
		addView(durationText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStartTracking(SeekBar bar)
			{
				userSeeking = true;
				if (seekListener != null)
				{
					seekListener.onStartTracking(bar);
				}
			}

			@Override
			public void onStopTracking(SeekBar bar)
			{
				userSeeking = false;
				setPlusPlayTimeText(bar.getProgress());
				if (seekListener != null)
				{
					seekListener.onStopTracking(bar);
				}
			}

			@Override
			public void onTracking(SeekBar bar)
			{
				setPlusPlayTimeText(bar.getProgress());
				if (seekListener != null)
				{
					seekListener.onTracking(bar);
				}
			}
		});
	}

	/**
	 * Current time is clamped to the seekbar max, so the text never shows a time past the
	 * duration.
	 */
	final void setPlusPlayTimeText(int currentTime)
	{
		int totalTime = seekBar.getMax();
		
		String newText = TimeUtils.formatTime(currentTime > totalTime ? totalTime : currentTime);
		
		// resize the text view only when the time format changes
		if (!timeTextType.matchesFormat(newText) || !timeTextSet)
		{
			int newWidth = (int)Math.ceil(currentTimeText.getPaint().measureText(newText));
			
			ViewGroup.LayoutParams lp = currentTimeText.getLayoutParams();
			// Width is assigned only when it differs, but the params are always reapplied below.
			if (currentTimeText.getMeasuredWidth() != newWidth)
			{
				lp.width = newWidth;
			}
			
			currentTimeText.setLayoutParams(lp);
			
			timeTextType = TimeTextType.typeOf(newText);
			timeTextSet = true;
		}
		
		currentTimeText.setText(newText);
	}
	
	public int getMax()
	{
		return seekBar.getMax();
	}
	
	public int getProgress()
	{
		return seekBar.getProgress();
	}
	
	public void setCurrentPlayTime(int currentTime)
	{
		// While the user drags, incoming playback times are ignored so the thumb and text follow
		// the finger.
		if (!userSeeking && !seekBar.isDragging())
		{
			seekBar.setProgress(currentTime);
		}
		else if (userSeeking || seekBar.isDragging())
		{
			return;
		}
		
		setPlusPlayTimeText(currentTime);
	}
	
	public void setDownloadProgress(int progress)
	{
		seekBar.setSecondaryProgress(progress);
	}
	
	public void setDuration(int duration)
	{
		// An unchanged duration returns early, which skips the reformat and re-layout.
		int totalTime = seekBar.getMax();
		
		if (totalTime == duration)
		{
			return;
		}
		
		seekBar.setMax(duration);
		
		String text = TimeUtils.formatTime(duration);
		
		durationText.setText(text);
		
		// Refreshes the current-time text, since a new max may clamp the shown time.
		setPlusPlayTimeText(seekBar.getProgress());
	}
	
	public void setOnSeekbarChangeListener(SeekBar.OnSeekBarChangeListener listener)
	{
		this.seekListener = listener;
	}

	/**
	 * The time texts show only in full mode; the orientation does not change the bar.
	 */
	public void setScreenMode(ScreenOrientationType mode, boolean minimizedMode)
	{
		int visibility = minimizedMode ? View.GONE : View.VISIBLE;
		currentTimeText.setVisibility(visibility);
		durationText.setVisibility(visibility);
	}

	protected ControllerSeekbarView()
	{
		super(null);
	}
	
}
