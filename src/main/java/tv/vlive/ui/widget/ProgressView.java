package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

/**
 * Horizontal fill bar in a RelativeLayout. When highlighted, the fill switches from the progress
 * colour to the track colour.
 */
public class ProgressView extends RelativeLayout {

    private Paint progressPaint;
    private Paint highlightPaint;
    private float fraction;
    private int color;
    private int trackColor;
    private boolean highlighted;

    public ProgressView(Context context) {
        super(context);

        initAttributes(null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {

        if (attrs != null) {
            AttrTool attr = new AttrTool(getContext(), attrs, R.styleable.ProgressView);
            color = attr.getColor(0, Color.parseColor("#00eefa"));
            trackColor = attr.getColor(1, Color.parseColor("#a2a2ac"));
            // The attribute is a whole percent. For example, 25 becomes a fraction of 0.25.
            fraction = attr.getInt(2, 0)/100f;
        } else {
            color = Color.parseColor("#00eefa");
            trackColor = Color.parseColor("#a2a2ac");
            fraction = 0.0f;
        }

        if (isInEditMode()) {
            this.fraction = 0.08f;
        }

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(color);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(trackColor);
        highlighted = false;

        // RelativeLayout skips onDraw by default. Without this line the bar would not paint.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int right = (int)( fraction * getMeasuredWidth());
        // Only the filled part is drawn. trackColor is used solely as the highlighted fill colour,
        // not as a background track.
        canvas.drawRect(0, 0, right, getMeasuredHeight(), highlighted ? highlightPaint : progressPaint);
    }

    public void setProgressPercent(int percent) {
        // Not clamped, so values outside 0–100 draw past the edges or draw nothing.
        fraction = percent / 100.0f;
        invalidate();
    }

    public void highlight() {
        highlighted = true;
        invalidate();
    }

    public void unhighlight() {
        highlighted = false;
        invalidate();
    }
}
