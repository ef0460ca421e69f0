package com.naver.vapp.ui.live.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Circular progress ring: a full grey track, an arc from 12 o'clock clockwise for the progress,
 * and round dots at both ends of that arc.
 */
public class CircleProgressBar extends View {

    private CircleAttribute attribute;
    private float currentProgress;
    private int strokeWidth;

    public class CircleAttribute {

        public Paint progressPaint;
        public Paint dotPaint;
        public Paint trackPaint;
        public RectF arcRect;

        /**
         * Paints take strokeWidth as it is at construction time, so strokeWidth must be set before
         * this is built.
         */
        public CircleAttribute(int overLineColor, int underLinePaint) {
            arcRect = new RectF();
            progressPaint = new Paint();
            progressPaint.setAntiAlias(true);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeWidth(strokeWidth);
            progressPaint.setColor(overLineColor);

            dotPaint = new Paint();
            dotPaint.setAntiAlias(true);
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setStrokeWidth(strokeWidth);
            dotPaint.setColor(overLineColor);

            trackPaint = new Paint();
            trackPaint.setAntiAlias(true);
            trackPaint.setStyle(Paint.Style.STROKE);
            trackPaint.setStrokeWidth(strokeWidth);
            trackPaint.setColor(underLinePaint);
        }

        public void updateBounds(int width, int height) {
            int paddingTop = getPaddingTop();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            // Inset by half the stroke so the stroke stays inside the padding; e.g. 100px wide, no
            // padding, 2px stroke gives left 1 and right 99.
            arcRect.set(paddingLeft + strokeWidth / 2.0f, paddingTop + strokeWidth / 2.0f, width - paddingRight - strokeWidth / 2.0f, height - paddingBottom - strokeWidth / 2.0f);
        }
    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokeWidth = DimenCalculator.dpToPxCached(2);
        this.currentProgress = 0.0f;
        initAttributes(attributeSet);
    }


    /**
     * Reads strokeWidth from attributes before building CircleAttribute, because the paints copy
     * the width when they are created.
     */
    private void initAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            AttrTool attrTool = new AttrTool(getContext(), attributeSet, R.styleable.o9);
            int overLineColor = attrTool.getColor(1, ContextCompat.getColor(getContext(), R.color.Jg));
            int underLineColor = attrTool.getColor(0, Color.parseColor("#999999"));
            this.strokeWidth = DimenCalculator.dpToPxCached(attrTool.getInt(2, 2));
            this.attribute = new CircleAttribute(overLineColor, underLineColor);
        } else {
            this.attribute = new CircleAttribute(ContextCompat.getColor(getContext(), R.color.Jg), Color.parseColor("#999999"));
        }
        setWillNotDraw(false);
    }

    public int getCurrentProgress() {
        return (int) currentProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is a percentage; 25 becomes 90 degrees, and values over 100 give more than a
        // full turn.
        float progress = (currentProgress * 360f) / 100.0f;
        canvas.drawArc(attribute.arcRect, 0, 360, false, attribute.trackPaint);
        // -90 starts the arc at the top instead of at 3 o'clock.
        canvas.drawArc(attribute.arcRect, -90, progress, false, attribute.progressPaint);
        drawEndCaps(canvas, progress);
    }


    /**
     * Draws round dots at the arc start (top centre) and the arc end so the stroke ends look
     * rounded; nothing is drawn at zero progress.
     */
    private void drawEndCaps(Canvas canvas, float progressDegree) {
        if (progressDegree <= 0) {
            return;
        }
        float width = getMeasuredWidth() / 2.0f;
        // Assumes a square view with no padding, since the centre and radius come from the width
        // only.
        float radius = width - (strokeWidth / 2.0f);
        canvas.drawCircle(width, strokeWidth / 2.0f, strokeWidth / 2.0f, attribute.dotPaint);
        double radian = Math.toRadians(progressDegree);
        // Angle is measured clockwise from the top, so x uses sin and y uses minus cos; at 90
        // degrees the dot sits at the right edge.
        canvas.drawCircle((float)(width + radius * Math.sin(radian)), (float) (width - (radius * Math.cos(radian))), strokeWidth / 2.0f, attribute.dotPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions so the view is always square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Keeps the arc rect in step with the size; attribute is always non-null by now because
        // the constructor sets it.
        attribute.updateBounds(width, height);
    }

    public void setCurrentProgress(int progress) {
        this.currentProgress = progress;
        invalidate();
    }

    public void setCurrentProgress(float progress) {
        this.currentProgress = progress;
        invalidate();
    }
}
