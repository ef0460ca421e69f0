package com.naver.vapp.ui.channeltab.my.chemi.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Draws its children into an offscreen bitmap and clears everything right of the progress
 * fraction, so only the left part of the bar shows.
 */
public class ChemiBarView extends LinearLayout {
    private float progress;
    private Bitmap bitmap;
    private Canvas canvas;

    private Paint clearPaint;

    public ChemiBarView(Context context) {
        super(context);
        init();
    }

    public ChemiBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChemiBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the bar content and turns drawing back on, since a LinearLayout skips drawing by
     * default.
     */
    private void init() {
        progress = 0f;

        LayoutInflater.from(getContext()).inflate(R.layout.xj, this);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        // CLEAR mode wipes pixels to fully transparent, so the cleared part of the bitmap lets the
        // background show through.
        clearPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.CLEAR) );
        clearPaint.setAntiAlias(true);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Nothing is drawn until onSizeChanged has made the bitmap, so a zero-size or unmeasured
        // view stays blank.
        if (bitmap == null)
            return;

        // Children are drawn into the offscreen bitmap, then the part beyond the progress is cleared
        super.dispatchDraw(this.canvas);

        // Progress is a fraction of the width: at 0.25 on a 400 px canvas the cleared rectangle
        // starts at x = 100. Values outside 0..1 are not clamped.
        int clipLeft = (int)(canvas.getWidth() * progress);

        // The offscreen bitmap is never erased in full; only the part right of clipLeft is cleared
        // each frame.
        this.canvas.drawRect(clipLeft, 0, canvas.getWidth(), canvas.getHeight(), clearPaint);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Remakes the bitmap only on a real size change, so each new size gets one fresh bitmap
        // and canvas.
        if (w != oldw || h != oldh) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    /**
     * Expects a fraction from 0 to 1 and redraws at once.
     */
    public void setValue(float progress) {
        this.progress = progress;
        invalidate();
    }
}
