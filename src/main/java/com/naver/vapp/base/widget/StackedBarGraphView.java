package com.naver.vapp.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.naver.vapp.R;

/**
 * Horizontal bar made of colored segments laid end to end, each as wide as its score over
 * maxScoreValue, followed by a label with the sum; segments grow, fade in, then the label fades
 * in.
 */
public class StackedBarGraphView extends View {
    private static final int defaultColorsRes = R.array.c;
    private static final int defaultScoresRes = R.array.d;
    private static final int defaultBarCount = 2;
    private static final int maxScore = 100;
    private static final int maxStepDuration = 500;
    private static final int barFadeDuration = 800;
    private static final int defaultDuration = 600;
    private static final int textFadeDuration = 800;
    private static final int framesPerSecond = 60;
    private static final String defaultLabel = String.valueOf(maxScore) + "%";
    /**
     * Also the fade-in length for the bars in onDraw, so bars become opaque at 300 ms while their
     * width keeps growing until animationDuration.
     */
    private static final int defaultAnimationDuration = Math.min(300, maxStepDuration);

    private int barCount = 0;
    private int maxScoreValue = 0;
    private int animationDuration = 0;
    private int durationCap = 0;
    private int endDelay = 0;

    private boolean showLabel = true;

    private Paint labelPaint = null;
    private Paint[] barPaints = null; // 2개 이상도 사용할 수 있다
    private int[] barScores = null;
    private String sumLabel = null;
    private long startTime = -1; // 시작시간 기록용

    private Interpolator barInterpolator = null;
    private Interpolator fadeInterpolator = null;

    private boolean animated = true;

    public StackedBarGraphView(Context context) {
        this(context, null);
    }

    public StackedBarGraphView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackedBarGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = 21)
    public StackedBarGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Layout preview draws a single static frame, so the animation is turned off there.
        if (isInEditMode()) {
            animated = false;
        }

        barInterpolator = new AccelerateDecelerateInterpolator();
        fadeInterpolator = new DecelerateInterpolator();

        int barColors = defaultColorsRes;
        int barScores = defaultScoresRes;

        int barCount = defaultBarCount;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NB, defStyleAttr, defStyleRes);
            try {
                barCount = a.getInt(4, defaultBarCount);
                barColors = a.getResourceId(0, defaultColorsRes);
                barScores = a.getResourceId(5, defaultScoresRes);
                barScores = a.getResourceId(5, defaultScoresRes);
                // Read as a plain integer; falls back to 100 only when the attribute is absent.
                maxScoreValue = a.getInt(3, maxScore);

                animationDuration = a.getInt(2, defaultDuration);
                // Half the duration, capped at 500 ms; with the default 600 this gives 300.
                durationCap = Math.min(animationDuration / 2, maxStepDuration);
                showLabel = a.getBoolean(6, true);
                endDelay = textFadeDuration;
            } finally {
                a.recycle();
            }
        } else {
            maxScoreValue = maxScore;
            animationDuration = defaultDuration;
            durationCap = defaultAnimationDuration;
            endDelay = textFadeDuration;
        }
        String[] colors = getResources().getStringArray(barColors);
        int[] barScoreArray = getResources().getIntArray(barScores);

        // Only as many bars as both the color array and the score array can supply; e.g. a count
        // of 4 with 3 colors and 2 scores gives 2 bars.
        barCount = Math.min(barCount, Math.min(barScoreArray.length, colors.length));

        this.barCount = barCount;
        this.barPaints = new Paint[this.barCount];
        this.barScores = new int[this.barCount];

        int sum = 0;
        for (int i = 0; i < this.barCount; i++) {
            String color = colors[i];

            this.barPaints[i] = new Paint();
            // Entries must be color strings Color.parseColor accepts, otherwise construction
            // throws.
            this.barPaints[i].setColor(Color.parseColor(color));

            this.barScores[i] = barScoreArray[i];
            sum += barScoreArray[i];
        }

        // The label shows the real sum of scores, not the maximum.
        this.sumLabel = String.valueOf(sum) + "%";

        this.labelPaint = new Paint();
        this.labelPaint.setColor(Color.parseColor("#ababab"));
        this.labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.I2));
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();

        // -1 marks "not started"; the first frame after setSum starts the animation clock.
        if (this.startTime == -1) {
            this.startTime = now;
        }

        float clipProgress = Math.min(1.0f, (float) (now - this.startTime) / animationDuration);
        float barFadeProgress = Math.min(1.0f, (float) (now - this.startTime) / defaultAnimationDuration);
        // Negative until the bar animation ends; the label fade starts only after that.
        long fadeOutTime = now - this.startTime - animationDuration;

        float textProgress = Math.min(1.0f, (float) Math.max(0, fadeOutTime) / (float) textFadeDuration);

        float x = getPaddingLeft();
        float barHeight = getResources().getDimensionPixelSize(R.dimen.H2);
        float available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float y = (getMeasuredHeight() - getPaddingTop() - barHeight) / 2;
        float margin = getResources().getDimensionPixelSize(R.dimen.F2);

        float maxRight = available - margin;

        // Room is reserved for the widest expected label ("100%") so the bars do not shift when
        // the sum changes.
        maxRight -= showLabel ?labelPaint.measureText(defaultLabel) : 0;

        int alpha = 255;

        if (animated) {
            alpha = (int) (255 * fadeInterpolator.getInterpolation(barFadeProgress));
            if (alpha > 255) alpha = 255;
        }

        for (int i = 0; i < barCount; i++) {
            // Fraction of the full bar length; a score equal to maxScoreValue fills all of
            // maxRight.
            float width = (float) barScores[i] / (float) maxScoreValue;

            // 계산 과정을 쉽게 하기 위해서 그래프의 길이는 1.0으로 고정하고 progress를 곱하는 식으로 처리하였다
            if (animated) {
                width *= barInterpolator.getInterpolation(clipProgress);
            }

            float right = x + (width * maxRight);

            // A zero-width segment is skipped, so segments after a zero score are still drawn.
            if (x == right) {
                continue;
            }

            barPaints[i].setAlpha(alpha);
            canvas.drawRect(x, y, right, y + barHeight, barPaints[i]);

            x = right;
        }

        if (showLabel) {
            alpha = 255;
            if (animated) {
                alpha = (int) (255 * fadeInterpolator.getInterpolation(textProgress));
                if (alpha > 255) alpha = 255;
            }

            labelPaint.setAlpha(alpha);
            // Vertically centered on the canvas by offsetting the baseline by half of ascent plus
            // descent.
            canvas.drawText(sumLabel, x + margin, (canvas.getHeight() / 2) - ((labelPaint.descent() + labelPaint.ascent()) / 2f), labelPaint);
        }

        if (animated) {
            // Redraws at about 60 fps until the bars and the label fade (600 + 800 ms by default)
            // have both finished.
            if (now - startTime < animationDuration + endDelay) {
                postInvalidateDelayed(1000 / framesPerSecond);
            }
        }
    }

    public void setScores(int... scores) {
        if (scores == null) return;

        int sum = 0;
        // barCount can only shrink here, since the arrays were sized in initAttributes; fewer
        // scores permanently lower the number of bars drawn.
        this.barCount = Math.min(scores.length, barCount);

        for (int i = 0; i < this.barCount; i++) {
            this.barScores[i] = scores[i];
            sum += scores[i];
        }

        setSum(sum);
    }

    public void setSum(int sum) {
        this.startTime = -1;
        this.sumLabel = String.valueOf(sum) + "%";
        postInvalidate();
    }
}
