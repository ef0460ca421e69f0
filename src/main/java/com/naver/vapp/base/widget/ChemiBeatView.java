package com.naver.vapp.base.widget;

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

import com.naver.vapp.R;

/**
 * Circular gauge: a white disc with a colored wedge of sweepAngle degrees centered on the bottom,
 * with the middle cut out so only a ring remains.
 */
public class ChemiBeatView extends View {
    private float sweepAngle = 0;
    private Paint basePaint = null;
    private Paint arcPaint = null;
    private Paint ringPaint = null;

    // 안쪽에 하얀색 원을 그리기 위한 붓, 두께
    private float innerWidth;
    private float outerWidth;

    private static final long FILL_DURATION = 500;
    private static final long DOWN_DURATION = 600;
    private static final long DEFAULT_DELAY = 100;

    public static final long ANIMATION_STEP = 10;

    private static final PorterDuffXfermode SRC_IN_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private static final PorterDuffXfermode CLEAR_MODE = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    public ChemiBeatView(Context context) {
        this(context, null);
    }

    public ChemiBeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChemiBeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        innerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        outerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.i7, defStyleAttr, 0);
            try {
                // Styleable indices: 1 is the inner width and 0 is the outer width, falling back
                // to 3dp and 2dp.
                innerWidth = a.getDimension(1, innerWidth);
                outerWidth = a.getDimension(0, outerWidth);
            } finally {
                a.recycle();
            }
        }

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        // 원을 그리기 위한 붓 생성
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setAntiAlias(true);

        // 부채꼴을 그리기 위한 붓 생성
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setAntiAlias(true);

        setWillNotDraw(false);
    }

    public void animateGauge(int color, float gauge) {
        // Set the paint color
        arcPaint.setColor(color);

        AnimationSet set = new AnimationSet(false);
        set.setFillEnabled(false);
        set.setFillBefore(false);
        set.setFillAfter(false);

        Animation a1 = new FillAnimation(this, 0, 360);
        a1.setDuration(FILL_DURATION);
        a1.setStartOffset(0);
        a1.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addAnimation(a1);

        // Target sweep in degrees is (10 - 10*gauge)*36, for example gauge 0.25 gives 270.
        // DownAnimation sets the drawn sweep to 360 minus it, which is 90.
        Animation a3 = new DownAnimation(this, 0, (int)((10.0f - gauge * 10.0f) * 36));
        a3.setDuration(DOWN_DURATION);
        // Starts 100ms after the 500ms fill ends, so the full wheel is briefly held first.
        a3.setStartOffset(FILL_DURATION + DEFAULT_DELAY);
        a3.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(a3);

        startAnimation(set);
    }

    public class FillAnimation extends Animation {
        private ChemiBeatView view;
        private float startAngle;
        private float sweepAngle;

        public FillAnimation(ChemiBeatView view, int startAngle, int sweepAngle) {
            this.view = view;
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // The final frame is skipped so the full circle is not drawn again just before
            // DownAnimation takes over.
            if (interpolatedTime == 1) {
                return;
            }
            float angle = startAngle + (sweepAngle - startAngle) * interpolatedTime;
            // Stored negated; drawArc with a negative sweep draws counter-clockwise.
            view.sweepAngle = -angle;
            view.invalidate();
        }
    }

    public class DownAnimation extends Animation {
        private ChemiBeatView view;
        private float startAngle;
        private float sweepAngle;

        public DownAnimation(ChemiBeatView view, int startAngle, int sweepAngle) {
            this.view = view;
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            float angle = startAngle + (sweepAngle - startAngle) * interpolatedTime;
            // Overshoot above the target is halved, and the angle is capped at 360 so the drawn
            // sweep never goes below zero.
            if (angle > sweepAngle) {
                angle = angle - (angle - sweepAngle) / 2;
            }
            if (angle > 360) {
                angle = 360;
            }
            view.sweepAngle = 360 - angle;
            view.invalidate();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode()) {
            return;
        }

        // 뷰의 영역 객체 생성
        Rect selfBound = new Rect();
        canvas.getClipBounds(selfBound);

        // Bitmap.createBitmap throws on zero sizes, so empty bounds are skipped.
        if ((selfBound.width() <= 0) || (selfBound.height() <= 0)) {
            return;
        }

        // 가짜 Canvas 생성
        Bitmap virtualBitmap = Bitmap.createBitmap(selfBound.width(), selfBound.height(), Bitmap.Config.ARGB_8888);
        Canvas virtualCanvas = new Canvas(virtualBitmap);

        // 게이지의 영역 객체 생성
        RectF gaugeBound = new RectF(selfBound);

        // 원을 그림
        virtualCanvas.drawCircle(gaugeBound.centerX(), gaugeBound.centerY(), gaugeBound.width() / 2 - 1, ringPaint);

        // sweepAngle 만큼 부채꼴을 그림
        virtualCanvas.drawArc(gaugeBound, 90 - sweepAngle / 2, sweepAngle, true, arcPaint);

        // CLEAR punches out the center, leaving a ring innerWidth thick. The xfermode is reset
        // afterwards so the next frame's white disc draws normally.
        ringPaint.setXfermode(CLEAR_MODE);
        virtualCanvas.drawCircle(gaugeBound.centerX(), gaugeBound.centerY(), gaugeBound.width() / 2 - innerWidth, ringPaint);
        ringPaint.setXfermode(null);

        canvas.drawBitmap(virtualBitmap, 0, 0, null);
        // 가짜 Canvas에 이미지 전송 후 가짜 비트맵 삭제
        virtualBitmap.recycle();
    }
}
