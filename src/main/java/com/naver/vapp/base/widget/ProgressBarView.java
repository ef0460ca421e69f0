package com.naver.vapp.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Bar filled from the left to progress percent of the width.
 */
public class ProgressBarView extends View {
    private Paint paint;
    private int progress;

    public ProgressBarView(Context context) {
        super(context);
        initPaint();
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(Color.parseColor("#8d54e6"));
        progress = 0;
        if (isInEditMode()) {
            // In the layout editor, a half-filled bar is shown for preview.
            progress = 50;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, progress 25 on a 200px wide view fills 0..50px. Values are not clamped.
        canvas.drawRect(0, 0, (int)(getMeasuredWidth() * (progress / 100.0f)), getMeasuredHeight(), paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
