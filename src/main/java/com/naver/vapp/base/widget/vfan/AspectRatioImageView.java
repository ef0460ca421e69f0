/*
 * Measures the view as usual, then replaces the height with the width scaled by
 * verticalRatio/horizontalRatio when both parts are positive; each ratio setter asks for a new
 * layout only when the value changes. Separately, onDraw paints a placeholder drawable at its
 * intrinsic size, placed inside the view by a gravity, but only while the show flag is set, no
 * image is set and a placeholder exists. The setters only change state and invalidate, and the
 * next draw applies it.
 */
package com.naver.vapp.base.widget.vfan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that keeps a horizontal:vertical ratio: its height follows its measured width.
 * A ratio part of 0 or less means no ratio (the usual measurement). While it has no image it can
 * draw a placeholder drawable placed by a gravity.
 */
public class AspectRatioImageView extends AppCompatImageView {

    private int horizontalRatio;
    private int verticalRatio;
    private Drawable placeholderDrawable;
    private int placeholderGravity = Gravity.CENTER;
    private boolean showPlaceholder;
    private final Rect placeholderBounds = new Rect();

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getHorizontalRatio() {
        return horizontalRatio;
    }

    public int getVerticalRatio() {
        return verticalRatio;
    }

    public void setHorizontalRatio(int horizontalRatio) {
        if (this.horizontalRatio != horizontalRatio) {
            this.horizontalRatio = horizontalRatio;
            requestLayout();
        }
    }

    public void setVerticalRatio(int verticalRatio) {
        if (this.verticalRatio != verticalRatio) {
            this.verticalRatio = verticalRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (horizontalRatio <= 0 || verticalRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        // The long product keeps width * verticalRatio from overflowing int; e.g. width 1080 at
        // 16:9 gives 1080 * 9 / 16 = 607, the half pixel truncated.
        int height = (int) ((long) width * verticalRatio / horizontalRatio);
        setMeasuredDimension(width, height);
    }

    public void setDrawableWithGravity(int gravity, int resId) {
        placeholderGravity = gravity;
        // A resId of 0 clears the placeholder here, unlike setPlaceholder, which keeps the current
        // drawable on 0 and only changes the show flag.
        placeholderDrawable = resId != 0 ? getContext().getResources().getDrawable(resId, getContext().getTheme()) : null;
        invalidate();
    }

    public void setPlaceholder(int resId, boolean show) {
        if (resId != 0) {
            placeholderDrawable = getContext().getResources().getDrawable(resId, getContext().getTheme());
        }
        showPlaceholder = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showPlaceholder && getDrawable() == null && placeholderDrawable != null) {
            Rect container = new Rect(0, 0, getWidth(), getHeight());
            // Gravity.apply writes the placed rectangle into the reused placeholderBounds, so each
            // draw allocates only the container Rect.
            Gravity.apply(placeholderGravity, placeholderDrawable.getIntrinsicWidth(),
                    placeholderDrawable.getIntrinsicHeight(), container, placeholderBounds);
            placeholderDrawable.setBounds(placeholderBounds);
            placeholderDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
