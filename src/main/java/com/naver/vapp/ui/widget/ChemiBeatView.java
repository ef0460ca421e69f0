package com.naver.vapp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;

import com.naver.vapp.R;

/**
 * Draws a ring that fills with an arc colour and then shrinks back, with the final size set by the
 * result value.
 */
public class ChemiBeatView extends View {
    public static final long FRAME_INTERVAL_MS = 10;

    private float sweepAngle = 0.0f;

    private Paint basePaint = null;
    private Paint arcPaint = null;
    private Paint circlePaint = null;

    private float ringWidth;
    private float glowWidth;

    private static final PorterDuffXfermode SRC_IN_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private static final PorterDuffXfermode CLEAR_MODE = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    private static final long FILL_DURATION_MS = 500;
    private static final long DELAY_MS = 100;
    private static final long SHRINK_DURATION_MS = 600;

    private class FillAnimation extends Animation {
        private float fromValue;
        private float toValue;
        private ChemiBeatView owner;

        public FillAnimation(ChemiBeatView owner, int fromValue, int toValue) {
            this.owner = owner;
            this.fromValue = fromValue;
            this.toValue = toValue;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Skips the final frame, so the sweep stays at the last value reached just before the
            // end.
            if (interpolatedTime == 1) {
                return;
            }

            float newValue = fromValue + (toValue - fromValue) * interpolatedTime;
            // A negative sweep draws the arc in the opposite direction.
            owner.sweepAngle = -newValue;

            owner.invalidate();
        }
    }

    private class DownAnimation extends Animation {
        private float fromValue;
        private float toValue;
        private ChemiBeatView owner;

        public DownAnimation(ChemiBeatView owner, int fromValue, int toValue) {
            this.owner = owner;
            this.fromValue = fromValue;
            this.toValue = toValue;
        }

        /**
         * Runs after the fill and changes the sweep to 360 minus the progress, capped so the sweep
         * never goes below 0.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float newValue = fromValue + (toValue - fromValue) * interpolatedTime;
            // Dead while fromValue is at most toValue, since newValue then never passes toValue.
            if (newValue > toValue) {
                newValue -= (newValue - toValue) / 2;
            }
            if (newValue > 360) {
                newValue = 360;
            }
            owner.sweepAngle = 360 - newValue;

            owner.invalidate();
        }
    }

    public ChemiBeatView(Context context) {
        this(context, null);
    }

    public ChemiBeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChemiBeatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, metrics);
        glowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, metrics);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChemiBeatView, defStyle, 0);
            try {
                // The styleable indexes 1 and 0 must match the order of attributes declared in
                // R.styleable.ChemiBeatView.
                ringWidth = a.getDimension(1, ringWidth);
                glowWidth = a.getDimension(0, glowWidth);
            } finally {
                a.recycle();
            }
        }

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setAntiAlias(true);

        setWillNotDraw(false);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.isInEditMode()) {
            return;
        }

        Rect bounds = new Rect();
        canvas.getClipBounds(bounds);

        // Returns early because Bitmap.createBitmap throws on a zero or negative size.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        // Drawing into an offscreen bitmap lets CLEAR cut a hole only in the ring layers, not in
        // whatever lies behind the view.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas buffer = new Canvas(bitmap);

        RectF rectF = new RectF(bounds);
        // The arc is drawn with SRC_IN-free fill, so its colour covers the white circle inside the
        // pie slice centred on the bottom, at 90 degrees.
        buffer.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f - 1, circlePaint);
        buffer.drawArc(rectF, 90.0f - sweepAngle / 2, sweepAngle, true, arcPaint);

        // Clears the inner disc, leaving a ring ringWidth thick; the xfermode is reset after so
        // later fills draw normally.
        circlePaint.setXfermode(CLEAR_MODE);
        buffer.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f - ringWidth, circlePaint);
        circlePaint.setXfermode(null);

        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        bitmap.recycle();
    }

    /**
     * chemiResult is expected in 0..1. For example, 0.7 gives a target of 36 * 3 = 108, so the
     * ring shrinks to a 252-degree sweep.
     */
    public void startBeat(@ColorInt int maskColor, float chemiResult) {
        arcPaint.setColor(maskColor);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillEnabled(false);
        animationSet.setFillBefore(false);
        animationSet.setFillAfter(false);

        Animation animation = new FillAnimation(this, 0, 360);
        animation.setDuration(FILL_DURATION_MS);
        animation.setStartOffset(0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        animationSet.addAnimation(animation);

        animation = new DownAnimation(this, 0, (int) (36 * (10 - chemiResult * 10)));
        animation.setDuration(SHRINK_DURATION_MS);
        // Starts 100 ms after the 500 ms fill, so the shrink begins at 600 ms.
        animation.setStartOffset(DELAY_MS + FILL_DURATION_MS);
        animation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(animation);

        startAnimation(animationSet);
    }
}
