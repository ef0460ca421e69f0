package tv.vlive.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.naver.vapp.R;

/**
 * Horizontal bar made of colored segments sized by score relative to total, followed by a
 * percentage label; segments grow in, then the label fades in.
 */
public class StackedBarGraphView extends View {
    private static final int COLORS_RES_ID = R.array.default_stacked_bar_graph_colors;
    private static final int SCORES_RES_ID = R.array.default_stacked_bar_graph_scores;
    private static final String DEFAULT_SUM_LABEL = String.valueOf(100) + "%";
    private static final int DEFAULT_COUNT = 2;
    private static final int DEFAULT_TOTAL = 100;
    private static final int HALF_DURATION_CAP = 500;
    private static final int DEFAULT_CONTENT_DURATION = 800;
    private static final int DEFAULT_BAR_DURATION = 600;
    private static final int TEXT_FADE_DURATION = 800;
    private static final int DEFAULT_LABEL_SPACING = 60;
    /**
     * Caps the segment fade at 300 ms, so it always finishes before the 600 ms default growth.
     */
    private static final int ALPHA_DURATION = Math.min(300, HALF_DURATION_CAP);

    private int barCount = 0;
    private int total = 0;
    private int barDuration = 0;
    private int halfDuration = 0;
    private int textDuration = 0;
    private boolean showValue = true;

    private Paint textPaint = null;
    private Paint[] barPaints = null;
    private int[] barScores = null;
    private String sumLabel = null;
    private long startTime = -1;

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
        init(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StackedBarGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        if (isInEditMode()) {
            animated = false;
        }
        barInterpolator = new AccelerateDecelerateInterpolator();
        fadeInterpolator = new DecelerateInterpolator();

        final TypedArray typedArray;
        int _barCount = DEFAULT_COUNT;
        int colorsResId = COLORS_RES_ID;
        int scoresResId = SCORES_RES_ID;

        if (attrs != null) {
            typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StackedBarGraphView, defStyleAttr, defStyleRes);
            try {
                // Styleable entries are read by raw index, so these must follow the attribute
                // order of R.styleable.StackedBarGraphView.
                _barCount = typedArray.getInt(4, DEFAULT_COUNT);
                colorsResId = typedArray.getResourceId(0, COLORS_RES_ID);
                scoresResId = typedArray.getResourceId(5, SCORES_RES_ID);
                typedArray.getResourceId(5, SCORES_RES_ID);
                // total is read as a plain integer, so with no attribute it falls back to 100.
                total = typedArray.getInt(3, DEFAULT_TOTAL);
                barDuration = typedArray.getInt(2, DEFAULT_BAR_DURATION);
                // halfDuration is stored but never read in drawing; the fade always uses
                // ALPHA_DURATION.
                halfDuration = Math.min(barDuration / 2, HALF_DURATION_CAP);
                showValue = typedArray.getBoolean(6, true);
                textDuration = TEXT_FADE_DURATION;
            } finally {
                typedArray.recycle();
            }
        } else {
            total = DEFAULT_TOTAL;
            barDuration = DEFAULT_BAR_DURATION;
            halfDuration = ALPHA_DURATION;
            textDuration = TEXT_FADE_DURATION;
        }
        String[] barColors;
        int[] scores;
        barColors = getResources().getStringArray(colorsResId);
        scores = getResources().getIntArray(scoresResId);

        // Bar count is limited to the shortest of the requested count, scores and colors, so
        // indexing stays in range.
        barCount = Math.min(_barCount, Math.min(scores.length, barColors.length));
        barPaints = new Paint[barCount];
        barScores = new int[barCount];
        int sum = 0;
        for (int i = 0; i < barCount; i++) {
            barPaints[i] = new Paint();
            int color = Color.parseColor(barColors[i]);
            barPaints[i].setColor(color);
            barScores[i] = scores[i];
            sum += scores[i];
        }
        sumLabel = String.valueOf(sum) + "%";
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ababab"));
        int textSize = getResources().getDimensionPixelSize(R.dimen.default_value_text_size);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long currentTime = System.currentTimeMillis();
        if (startTime == -1) {
            startTime = currentTime;
        }
        long elapsed = currentTime - startTime;
        // barDuration of 0 yields Infinity or NaN here, so min returns 1 or NaN; it is expected to
        // be positive.
        float barProgress = Math.min(1.0f, elapsed / (float) barDuration);
        float alphaProgress = Math.min(1.0f, elapsed / (float) ALPHA_DURATION);
        // The label only starts fading after the bars finish: at 1000 ms with a 600 ms bar and an
        // 800 ms fade, progress is 400 / 800 = 0.5.
        float textProgress = Math.min(1.0f, Math.max(0, elapsed - barDuration) / (float)textDuration);
        float left = getPaddingLeft();
        int barHeight = getResources().getDimensionPixelSize(R.dimen.default_stacked_bar_graph_height);
        int totalWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float top = (getMeasuredHeight() - getPaddingTop() - barHeight) / 2.0f;
        float labelSpacing = getResources().getDimensionPixelSize(R.dimen.default_bar_and_value_margin);
        // Width is reserved using the "100%" label rather than the actual sum label, so sums over
        // three digits may overflow.
        float maxWidth = totalWidth - labelSpacing - (showValue ? textPaint.measureText(DEFAULT_SUM_LABEL) : 0);
        int alpha = (animated) ? Math.min((int) (fadeInterpolator.getInterpolation(alphaProgress) * 255f), 255) : 255;

        for (int i = 0; i < barCount; i++) {
            // Each segment spans score/total of maxWidth; e.g. 30 of 100 over 500px gives 150px at
            // full progress.
            float right = left + (barScores[i] / (float) total) * ((animated) ? barInterpolator.getInterpolation(barProgress) : 1.0f) * maxWidth;
            // A zero-width segment is skipped, so bars after a zero score are still drawn.
            if (left == right) {
                continue;
            }
            barPaints[i].setAlpha(alpha);
            canvas.drawRect(left, top, right, top + barHeight, barPaints[i]);
            left = right;
        }
        if (showValue) {
            textPaint.setAlpha((animated) ? Math.min((int) (fadeInterpolator.getInterpolation(textProgress) * 255f), 255) : 255);
            canvas.drawText(sumLabel, left + labelSpacing, (canvas.getHeight() / 2) - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        // Redraws about every 16 ms, roughly 60 fps, until both the bars and the label finish.
        if (animated && elapsed < barDuration + textDuration) {
            postInvalidateDelayed(16);
        }
    }

    public void setScores(int... scores) {
        if (scores == null) {
            return;
        }
        // Can only shrink barCount; extra scores beyond the configured bars are ignored.
        barCount = Math.min(scores.length, barCount);
        int sum = 0;
        for (int i = 0; i < barCount; i++) {
            barScores[i] = scores[i];
            sum += scores[i];
        }
        setSum(sum);
    }

    public void setSum(int sum) {
        // Resetting startTime replays the animation on the next draw.
        startTime = -1;
        sumLabel = String.valueOf(sum) + "%";
        postInvalidate();
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }
}
