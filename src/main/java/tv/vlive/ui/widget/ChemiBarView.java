package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Bar that clears everything right of value times width, so value works as a fill fraction from 0
 * to 1.
 */
public class ChemiBarView extends LinearLayout {

    private Canvas canvas;
    private Bitmap bitmap;
    private Paint paint;
    private float value = 0.0f;

    public ChemiBarView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.widget_chemi_bar, this);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint = new Paint();
        // With CLEAR mode the paint erases to transparent rather than drawing a color.
        paint.setColor(0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
    }

    @Override
    protected void dispatchDraw(Canvas out) {
        // Nothing is drawn until onSizeChanged has created the offscreen bitmap.
        if (bitmap == null) {
            return;
        }
        // Children are drawn into the offscreen bitmap, so clearing only erases the bar and not
        // the output canvas. For a width of 200 and value 0.3, x from 60 to 200 is erased.
        super.dispatchDraw(canvas);
        int hideWidth = (int) (out.getWidth() * value);
        canvas.drawRect(hideWidth, 0, out.getWidth(), out.getHeight(), paint);
        out.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            // Allocates a new full-size ARGB bitmap on every size change; the old one is simply
            // dropped.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public ChemiBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChemiBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
