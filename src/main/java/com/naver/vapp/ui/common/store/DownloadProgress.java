package com.naver.vapp.ui.common.store;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.LogManager;

/**
 * Thin horizontal progress bar drawn from drawables; progress is clamped to 0..maxProgress (100)
 * and the foreground drawable depends on the paused and waiting flags.
 */
public class DownloadProgress extends View {
    private static final String logTag = DownloadProgress.class.getSimpleName();
    private Drawable foregroundDrawable;
    private Drawable secondaryDrawable;
    private Drawable tertiaryDrawable;
    private Drawable backgroundDrawable;
    private int maxProgress = 100;
    private int progress = 0;
    /**
     * Guards only setProgress, so its clamp, compare and store happen as one step across threads.
     */
    private Object lock = new Object();
    private Rect barBounds = new Rect();
    private int barHeight = 0;
    private boolean waitingState = false;
    private boolean pausedState = false;

    public DownloadProgress(Context context) {
        this(context, null);
    }

    public DownloadProgress(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public DownloadProgress(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        loadDrawables(attr);
    }

    private void loadDrawables(AttributeSet attr) {
        Resources res = getResources();
        foregroundDrawable = res.getDrawable(R.drawable.download_progress_fg);
        secondaryDrawable = res.getDrawable(R.drawable.download_progress_bg);
        tertiaryDrawable = res.getDrawable(R.drawable.download_progress_bg);
        backgroundDrawable = res.getDrawable(R.drawable.download_progress_bg);

        // default bar height
        if (!isInEditMode()) {
            // Skipped in the layout editor, where barHeight stays 0 and the bar draws with no
            // height.
            barHeight = DimenCalculator.dpToPxCached(2.0f);
        }
    }

    public void showNormal() {
        pausedState = false;
        waitingState = false;
        // postInvalidate is used so these state switches can be called off the UI thread.
        postInvalidate();
    }

    public void showPaused() {
        pausedState = true;
        waitingState = false;
        postInvalidate();
    }

    public void showWaiting() {
        waitingState = true;
        pausedState = false;
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // maxProgress is fixed at 100 here, so the division never hits zero; progress 37 gives
        // 0.37.
        float progressPercent = (float) progress / (float) maxProgress;
        int containerWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        // Centers the bar vertically: height 10 with barHeight 2 puts top at 4.
        int top = (getHeight() - barHeight) / 2;

        // Rounded fill width: 0.37 of a 300 px container gives 111 px.
        int progressWidth = Math.round(progressPercent * containerWidth);
        int fgWidth = progressWidth + 0;

        Drawable fgDrawable = null;
        // Paused takes priority over waiting when both flags are set, though the show methods
        // never set both.
        if (pausedState) {
            fgDrawable = secondaryDrawable;
        } else if (waitingState) {
            fgDrawable = tertiaryDrawable;
        } else {
            fgDrawable = foregroundDrawable;
        }

        // Bounds start at x 0, so left padding is not added even though it is subtracted from the
        // width.
        barBounds.set(
                0,
                top,
                containerWidth + 0,
                top + barHeight);
        backgroundDrawable.setBounds(barBounds);
        backgroundDrawable.draw(canvas);

        // The foreground is drawn second so it sits on top of the background track.
        barBounds.set(
                0,
                top,
                fgWidth,
                top + barHeight);
        fgDrawable.setBounds(barBounds);
        fgDrawable.draw(canvas);
    }

    public void setBarHeight(int height) {
        LogManager.debug(logTag, "setBarHeight(" + height + ")");
        // No redraw is posted here; the new height shows on the next draw.
        barHeight = height;
    }

    public void setProgress(int progress) {
        synchronized (lock) {
            // Out-of-range values are clamped, not rejected: -5 becomes 0 and 150 becomes 100.
            if (progress < 0) {
                progress = 0;
            } else if (progress > maxProgress) {
                progress = maxProgress;
            }

            // Only a real change posts a redraw, so repeated identical updates cost nothing.
            if (this.progress != progress) {
                this.progress = progress;
                postInvalidate();
            }
        }
    }

    public void reset() {
        progress = 0;
        postInvalidate();
    }
}
