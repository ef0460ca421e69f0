package com.naver.vapp.ui.end;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.utils.LogManager;

/**
 * Horizontal seek bar drawn from four layers: background bar, loaded (secondary) range, played
 * range and a slider thumb. The value range is 0..max; progress is clamped into it, secondary
 * progress is not.
 */
public class SeekBar extends View {

    private static final String LOG_TAG = "PLAYER_SeekBar";
    private int max = 0;
    private int progress = 0;
    private int secondaryProgress = 0;
    private Drawable barDrawable;
    private Drawable loadingDrawable;
    private Drawable playDrawable;
    private Drawable sliderDrawable;
    private Drawable sliderDisabledDrawable;
    private Drawable sliderPressedDrawable;
    private int barHeight = 0;
    private boolean dragging = false;
    private OnSeekBarChangeListener onSeekBarChangeListener = null;
    private Rect bounds = new Rect();
    private Object lock = new Object();

    /**
     * This constructor never loads the drawables, so onDraw would dereference null drawables if a
     * view built this way is ever drawn.
     */
    public SeekBar(Context context) {
        super(context);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables(attrs);
    }

    /**
     * The attributes are not read; every drawable comes from fixed resources.
     */
    private void initDrawables(AttributeSet attrs) {
        Resources res = getResources();

        Drawable barDrawable = res.getDrawable(R.drawable.movie_progressbar);
        this.barDrawable = barDrawable;

        Drawable loadingDrawable = res.getDrawable(R.drawable.movie_progressbar_loading);
        this.loadingDrawable = loadingDrawable;

        Drawable playDrawable = res.getDrawable(R.drawable.movie_progressbar_play);
        this.playDrawable = playDrawable;

        Drawable sliderDrawable = res.getDrawable(R.drawable.movie_progressbar_slider);
        this.sliderDrawable = sliderDrawable;

        Drawable sliderDisabledDrawalbe = res.getDrawable(R.drawable.movie_progressbar_slider_disabled);
        this.sliderDisabledDrawable = sliderDisabledDrawalbe;

        Drawable sliderPressedDrawalbe = res.getDrawable(R.drawable.movie_progressbar_slider_press);
        this.sliderPressedDrawable = sliderPressedDrawalbe;
    }

    public boolean isDragging() {
        return this.dragging;
    }


    public int getMax() {
        return max;
    }


    public int getProgress() {
        return progress;
    }


    @Override
    public void onDraw(Canvas canvas) {
        float pos = 0;
        float secondaryPos = 0;

        // With max 0 both fractions stay 0, so nothing divides by zero and the played range is
        // empty.
        if (max != 0) {
            pos = progress / (float) max;
        }

        if (max != 0) {
            secondaryPos = secondaryProgress / (float) max;
        }

        // pick the slider drawable for the current state
        Drawable mediaTouchDrawable4;
        if (isEnabled()) {
            if (this.dragging) {
                mediaTouchDrawable4 = sliderPressedDrawable;
            } else {
                mediaTouchDrawable4 = sliderDrawable;
            }
        } else {
            mediaTouchDrawable4 = sliderDisabledDrawable;
        }

        // The thumb width sets the track inset: half a thumb on each side, so the thumb centre can
        // reach both ends without clipping.
        int mediaTouchWidth4 = mediaTouchDrawable4.getIntrinsicWidth();
        int mediaTouchHeight4 = mediaTouchDrawable4.getIntrinsicHeight();

        // Width the thumb can travel. Example: a 300 px view with a 20 px thumb gives 280, the
        // track spans x 10..290 and progress 50 of max 100 puts the thumb centre at 10 + 140 =
        // 150.
        int sliderRoomWidth = getWidth() - mediaTouchWidth4;
        int progressBarHeight = barHeight;
        int mediaTouchLeftPos4 = mediaTouchWidth4 / 2;
        // The bar is centred vertically; with barHeight left at 0 the bar layers get zero-height
        // bounds.
        int mediaTouchTopPos4 = (getHeight() - progressBarHeight) / 2;

        int x1 = 0 + mediaTouchLeftPos4 + sliderRoomWidth;
        int y1 = mediaTouchTopPos4 + progressBarHeight;

        int mediaProgressPos = Math.round(pos * (float) sliderRoomWidth);
        int mediaSecondaryProgressPos = Math.round(secondaryPos * (float) sliderRoomWidth);

        // draw background
        if (mediaSecondaryProgressPos < sliderRoomWidth) {
            bounds.set(mediaTouchLeftPos4, mediaTouchTopPos4, x1, y1);
            barDrawable.setBounds(bounds);
            barDrawable.draw(canvas);
        }

        // draw loaded
        if (mediaProgressPos < mediaSecondaryProgressPos) {
            bounds.set(mediaTouchLeftPos4, mediaTouchTopPos4, mediaTouchLeftPos4 + mediaSecondaryProgressPos, y1);
            loadingDrawable.setBounds(bounds);
            loadingDrawable.draw(canvas);
        }

        // draw progress
        bounds.set(mediaTouchLeftPos4, mediaTouchTopPos4, mediaTouchLeftPos4 + mediaProgressPos, y1);
        playDrawable.setBounds(bounds);
        playDrawable.draw(canvas);

        // draw slider
        int sliderLeft = mediaTouchLeftPos4 + mediaProgressPos - mediaTouchLeftPos4;
        int sliderTop = (getHeight() - mediaTouchHeight4) / 2;
        bounds.set(sliderLeft, sliderTop, sliderLeft + mediaTouchWidth4, sliderTop + mediaTouchHeight4);
        mediaTouchDrawable4.setBounds(bounds);
        mediaTouchDrawable4.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogManager.debug(LOG_TAG, "onTouchEvent(" + event + ") : " + this.isEnabled());
        // A disabled bar still consumes touches so they do not reach views underneath.
        if (!isEnabled()) {
            return true;
        }

        int posX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                LogManager.debug(LOG_TAG, "onTouchEvent(" + event + ") : ACTION_DOWN");
                LogManager.info(LOG_TAG, "posX=" + posX);
                // Progress is updated before dragging is set and the listener is told, so
                // onStartTracking already sees the touched value.
                seekToPosition(posX);
                this.dragging = true;
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStartTracking(this);
                }
            }
            return true;
            case MotionEvent.ACTION_UP: {
                LogManager.debug(LOG_TAG, "onTouchEvent(" + event + ") : ACTION_UP");
                LogManager.info(LOG_TAG, "posX=" + posX);
                seekToPosition(posX);
                this.dragging = false;
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStopTracking(this);
                }
                // Redraws once more after dragging is cleared so the thumb leaves its pressed
                // image.
                this.postInvalidate();
            }
            return true;
            case MotionEvent.ACTION_MOVE: {
                LogManager.debug(LOG_TAG, "onTouchEvent(" + event + ") : ACTION_MOVE");
                seekToPosition(posX);
                this.dragging = true;
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onTracking(this);
                }
            }
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setBarHeight(int height) {
        LogManager.debug(LOG_TAG, "setBarHeight(" + height + ")");
        barHeight = height;
    }

    @Override
    public void setEnabled(boolean enabled) {
        LogManager.debug(LOG_TAG, "setEnabled(" + enabled + ")");
        super.setEnabled(enabled);
        // Clears any drag in progress so the thumb does not stay pressed after re-enabling; no
        // stop callback is sent.
        dragging = false;
    }

    /**
     * Setting max does not re-clamp the current progress.
     */
    public void setMax(int max) {
        synchronized (lock) {
            if (this.max != max) {
                this.max = max;
                postInvalidate();
            }
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    public void setProgress(int progress) {
        synchronized (lock) {
            // Progress is clamped into 0..max; a redraw is posted only when the value really
            // changes.
            if (progress < 0) {
                progress = 0;
            } else if (progress > max) {
                progress = max;
            }

            if (this.progress != progress) {
                this.progress = progress;
                postInvalidate();
            }
        }
    }

    /**
     * Negative values are ignored rather than clamped, and values above max are kept as is.
     */
    public void setSecondaryProgress(int secondaryProgress) {
        if (secondaryProgress < 0) {
            return;
        }
        if (this.secondaryProgress != secondaryProgress) {
            this.secondaryProgress = secondaryProgress;
            postInvalidate();
        }
    }

    /**
     * Maps a touch x across the whole view width, not the inset track, to a progress value.
     * Example: x 150 on a 300 px view with max 100 gives 50; x below 0 or past the width is pinned
     * to the ends. The value is truncated, not rounded.
     */
    private void seekToPosition(int posX) {
        double rate;
        double seekPos;
        double posX2 = posX;
        if (posX2 <= 0) {
            posX2 = 0;
        } else {
            double max = getWidth();
            if (posX2 > max) {
                posX2 = max;
            }
        }
        rate = posX2 / (double) getWidth();
        seekPos = max * rate;
        setProgress((int) seekPos);
    }

    public interface OnSeekBarChangeListener {

        public void onStartTracking(SeekBar seekBar);

        public void onStopTracking(SeekBar seekBar);

        public void onTracking(SeekBar seekBar);
    }
}
