package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Plain bar filled from the left to progress percent of the width.
 */
public class ProgressBarView extends View {

    private int progress;
    private Paint paint;

    public ProgressBarView(Context context) {
        super(context);

        init();
    }

    private void init() {

        // A plain View already draws, so this only guards against a subclass turning drawing off.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setColor(Color.parseColor("#00eefa"));

        progress = 0;
        if (isInEditMode()){
            progress = 50;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, 50 on a 200px width fills to x=100. Values are not clamped, so anything
        // over 100 overflows the view.
        int right = (int)((progress/100f) * getMeasuredWidth());
        canvas.drawRect(0, 0, right,getMeasuredHeight(), paint);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void setColor(int color) {
        this.paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress){
        this.progress = progress;
        invalidate();
    }
}
