package tv.vlive.ui.live.fragment.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.DimenCalculator;

/**
 * A ring progress view: a full grey circle with a main-colour arc drawn clockwise from 12 o'clock.
 */
public class CircleProgressBar extends View {

    /**
     * Progress is out of maxProgress, so 25 draws a 90 degree arc; values are not clamped, so
     * anything above 100 wraps past a full circle.
     */
    private int progress = 0;
    private int maxProgress = 100;
    private int strokeWidth = DimenCalculator.dpToPxCached(2);

    private CircleAttribute attribute = new CircleAttribute();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns drawing back on, so onDraw runs even without a background.
        setWillNotDraw(false);
    }

    public void setCurrentProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getCurrentProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example progress 50 with maxProgress 100 gives a sweep of 180 degrees.
        float sweepAngle = progress * 360f / maxProgress;
        canvas.drawArc(attribute.bounds, 0, 360, false, attribute.backgroundPaint);
        // A start angle of -90 puts the arc's start at the top, since zero degrees points right.
        canvas.drawArc(attribute.bounds, -90f, sweepAngle, false, attribute.foregroundPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        attribute.updateBounds(w, h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //강제적으로 정사각형으로 사용하기 위해서 가로 측정값으로 삼는다.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Paints are built during field initialisation, after strokeWidth has been assigned, because
     * they read it.
     */
    class CircleAttribute {
        Paint foregroundPaint, backgroundPaint;
        RectF bounds;

        CircleAttribute() {
            bounds = new RectF();
            foregroundPaint = new Paint();
            foregroundPaint.setAntiAlias(true);
            foregroundPaint.setStyle(Paint.Style.STROKE);
            foregroundPaint.setStrokeWidth(strokeWidth);
            foregroundPaint.setColor(ContextCompat.getColor(VApplication.getAppContext(), R.color.main_color));

            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setStrokeWidth(strokeWidth);
            backgroundPaint.setColor(Color.parseColor("#999999"));
        }

        /**
         * Insets by half the stroke so the stroke, which is centred on the path, stays inside the
         * padding; for example a 4 px stroke insets 2 px more on each side.
         */
        void updateBounds(int w, int h) {
            int top = CircleProgressBar.this.getPaddingTop();
            int start = CircleProgressBar.this.getPaddingLeft();
            int end = CircleProgressBar.this.getPaddingRight();
            int bottom = CircleProgressBar.this.getPaddingBottom();
            bounds.set(start + strokeWidth / 2, top + strokeWidth / 2, w - end - strokeWidth / 2, h - bottom - strokeWidth / 2);
        }
    }
}
