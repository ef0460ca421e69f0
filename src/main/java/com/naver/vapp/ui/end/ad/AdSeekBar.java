package com.naver.vapp.ui.end.ad;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.naver.vapp.R;

/**
 * Horizontal bar of three layers: the full-width track, a loading layer up to secondary progress,
 * and a play layer up to progress.
 */
public class AdSeekBar extends View {
    private int max;
    private Drawable barDrawable;
    private Drawable loadingDrawable;
    private Drawable playDrawable;
    private int progress;
    private int secondaryProgress;
    /**
     * Guards max and progress in their setters, so the clamp in setProgress sees a consistent max;
     * setSecondaryProgress and onDraw read without it.
     */
    private Object lock;
    private Rect bounds;
    private float barHeight;
    
    public AdSeekBar(final Context context) {
        super(context);
        this.max = 0;
        this.progress = 0;
        this.secondaryProgress = 0;
        this.lock = new Object();
        this.bounds = new Rect();
        this.barHeight = 0.0f;
        this.loadResources(null);
    }
    
    public AdSeekBar(final Context context, final AttributeSet set) {
        super(context, set);
        this.max = 0;
        this.progress = 0;
        this.secondaryProgress = 0;
        this.lock = new Object();
        this.bounds = new Rect();
        this.barHeight = 0.0f;
        this.loadResources(set);
    }
    
    private void loadResources(final AttributeSet set) {
        final Resources resources = this.getResources();
        this.barDrawable = resources.getDrawable(R.drawable.movie_progressbar);
        this.loadingDrawable = resources.getDrawable(R.drawable.movie_progressbar_loading);
        this.playDrawable = resources.getDrawable(R.drawable.ad_progressbar_play);
        this.barHeight = resources.getDimension(R.dimen.seekbar_bar_height);
    }
    
    public int getProgress() {
        return this.progress;
    }
    
    /**
     * The parameter named max is the new progress, clamped to 0..max before storing.
     */
    public void setProgress(int max) {
        synchronized (this.lock) {
            if (max < 0) {
                max = 0;
            }
            else if (max > this.max) {
                max = this.max;
            }
            // Redraws only on a real change; postInvalidate lets this be called off the UI thread.
            if (this.progress != max) {
                this.progress = max;
                this.postInvalidate();
            }
        }
    }
    
    public int getMax() {
        return this.max;
    }
    
    /**
     * Lowering max does not re-clamp the current progress; onDraw caps the ratio at 1 instead.
     */
    public void setMax(final int max) {
        synchronized (this.lock) {
            if (this.max != max) {
                this.max = max;
                this.postInvalidate();
            }
        }
    }
    
    public void setSecondaryProgress(final int secondaryProgress) {
        // Negative values are ignored rather than clamped, and there is no upper bound; onDraw
        // caps the fill at the full width.
        if (secondaryProgress < 0 || this.secondaryProgress == secondaryProgress) {
            return;
        }
        this.secondaryProgress = secondaryProgress;
        this.postInvalidate();
    }
    
    @Override
    public void onDraw(final Canvas canvas) {
        // A max of 0 draws empty instead of dividing by zero. Example: progress 30 of max 120
        // gives 0.25, so 100 px on a 400 px view.
        float playedRatio = (this.max != 0) ? (this.progress / (float)this.max) : 0.0f;
        float loadedRatio = (this.max != 0) ? (this.secondaryProgress / (float)this.max) : 0.0f;
        if (playedRatio > 1.0f) {
            playedRatio = 1.0f;
        }
        if (loadedRatio > 1.0f) {
            loadedRatio = 1.0f;
        }
        final int width = this.getWidth();
        final int barHeightPx = (int)this.barHeight;
        // Centres a bar of barHeight pixels vertically within the view.
        final int top = (this.getHeight() - barHeightPx) / 2;
        final int right = 0 + width;
        final int bottom = top + barHeightPx;
        final int playedWidth = Math.round(playedRatio * width);
        final int loadedWidth = Math.round(loadedRatio * width);
        // The track is skipped once the loading layer covers the full width, since it would be
        // hidden anyway.
        if (loadedWidth < width) {
            this.bounds.set(0, top, right, bottom);
            this.barDrawable.setBounds(this.bounds);
            this.barDrawable.draw(canvas);
        }
        // Drawn after the track and before the play layer, so the play layer ends on top; skipped
        // when playback has reached the loaded point.
        if (playedWidth < loadedWidth) {
            this.bounds.set(0, top, 0 + loadedWidth, bottom);
            this.loadingDrawable.setBounds(this.bounds);
            this.loadingDrawable.draw(canvas);
        }
        this.bounds.set(0, top, 0 + playedWidth, bottom);
        this.playDrawable.setBounds(this.bounds);
        this.playDrawable.draw(canvas);
    }
}
