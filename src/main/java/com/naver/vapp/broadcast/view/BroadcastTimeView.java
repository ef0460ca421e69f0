package com.naver.vapp.broadcast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Indicator row with play, like and comment counts and an elapsed-time clock that ticks once a
 * second.
 */
public class BroadcastTimeView extends LinearLayout {
    /**
     * The US locale keeps count grouping the same on every device, e.g. 1234567 is shown as
     * "1,234,567".
     */
    private final static NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);

    private ImageView playIcon;

    private TextView playCountText;

    private TextView likeCountText;

    private TextView commentCountText;

    private TextView timerText;

    private ViewGroup timerHolder;

    private View timerView;

    private long startTime;

    private int playCount;

    private int likeCount;

    private int commentCount;

    private boolean isRunning;

    private boolean minimized;

    private static final int MSG_TIMER = 224;

    /**
     * Bound to the main looper, so setTime can update the TextView from here.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            long currentTime = System.currentTimeMillis();
            long time = currentTime - startTime;

            setTime(time);

            if (isRunning) {
                // Aligns the next tick to the next whole wall-clock second. If currentTime ends in
                // 300 ms, the next tick comes 700 ms later.
                sendEmptyMessageDelayed(MSG_TIMER, 1000 - (currentTime % 1000));
            }
        }
    };

    public BroadcastTimeView(Context context) {
        this(context, null);
    }

    public BroadcastTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BroadcastTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * With forceTobeOne, values below 1 are shown as 1, e.g. 0 or -5 becomes "1".
     */
    public void setPlayCount(int playCount, boolean forceTobeOne) {
            this.playCount = playCount;
        if (forceTobeOne && this.playCount < 1) {
            this.playCount = 1;
        }
        playCountText.setText(numberFormat.format(this.playCount));
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        updateLikeCount(likeCount, false);
    }

    /**
     * Without force the count only ever rises, so an older, smaller value arriving late cannot
     * lower it. Force allows a lower value.
     */
    public void updateLikeCount(int likeCount, boolean force) {
        if(!force) {
                if (this.likeCount < likeCount) {
                    this.likeCount = likeCount;
            }
        } else {
                this.likeCount = likeCount;
        }
        likeCountText.setText(numberFormat.format(this.likeCount));
    }

    public void startTimer() {
        if (timerView != null) {
            timerView.setVisibility(View.VISIBLE);
        }
        if (timerHolder != null) {
            timerHolder.setVisibility(View.VISIBLE);
        }

        startTime = System.currentTimeMillis();
        // Shows 00:00 at once instead of waiting for the first tick.
        setTime(0);

        isRunning = true;
        timerHandler.sendEmptyMessage(MSG_TIMER);
    }

    public void stopTimer() {
        isRunning = false;
        // Both steps are needed. Removing queued messages stops pending ticks, and the cleared
        // flag stops a tick that is already running from posting another.
        timerHandler.removeMessages(MSG_TIMER);
    }

    public void hideTimer() {
        stopTimer();
        if (timerView != null) {
            timerView.setVisibility(View.GONE);
        }
        if (timerHolder != null) {
            timerHolder.setVisibility(View.GONE);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.minimized = false;
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            // Index 0 is the first attribute of the IndicatorView styleable and decides whether
            // the minimized layout is used.
            if (ta.hasValue(0)) {
                this.minimized = ta.getBoolean(0, false);
            }
            ta.recycle();
        }

        // The attribute has to be read before inflating, because it chooses which layout is
        // inflated.
        View broadcastTimeView = LayoutInflater.from(context).inflate(minimized ? R.layout.view_indicator_minimized : R.layout.view_indicator, this);

        if (!isInEditMode()) {
            playIcon = (ImageView) broadcastTimeView.findViewById(R.id.iv_watch_indicator_play_icon);
            playCountText = (TextView) broadcastTimeView.findViewById(R.id.view_indicator_play_count);
            likeCountText = (TextView) broadcastTimeView.findViewById(R.id.view_indicator_like_count);
            commentCountText = (TextView) broadcastTimeView.findViewById(R.id.view_indicator_comment_count);
            timerText = (TextView) broadcastTimeView.findViewById(R.id.view_indicator_timer_text);
            // The timer container views are looked up only in the full layout. In the minimized
            // one these fields stay null.
            if(!minimized) {
                timerView = broadcastTimeView.findViewById(R.id.indicator_timer);
                timerHolder = (ViewGroup) broadcastTimeView.findViewById(R.id.indicator_timer_holder);
            }

            playCount = 0;
            likeCount = 0;
            commentCount = 0;
            startTime = 0;
            isRunning = false;

            setPlayCount(playCount, false);
            setCommentCount(commentCount);
            setLikeCount(likeCount);
            setTime(startTime);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. 3725000 ms gives "1:02:05" and 125000
     * ms gives "02:05". Hours are never wrapped.
     */
    private void setTime(long time) {
        long second = time / 1000;
        long time1 = second / 3600;
        long time2 = (second / 60) % 60;
        long time3 = (second % 60);

        if (time1 > 0) {
            timerText.setText(String.format(Locale.US, "%01d:%02d:%02d", time1, time2, time3).trim());
        }
        else {
            timerText.setText(String.format(Locale.US, "%02d:%02d", time2, time3).trim());
        }
    }

    public void setCommentCount(int commentCount) {
        commentCountText.setText(numberFormat.format(commentCount));
    }

    public void setPlayCountVisibility(int visibility) {
        playIcon.setVisibility(visibility);
        playCountText.setVisibility(visibility);
    }

}
