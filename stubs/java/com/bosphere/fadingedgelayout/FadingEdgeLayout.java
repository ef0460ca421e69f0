// Stand-in for the fading edge layout library (com.bosphere.fadingedgelayout), written from
// this app's callers: a FrameLayout whose chosen edges fade its children out to transparent.
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {

    private static final int DEFAULT_SIZE_DP = 20;

    private boolean fadeTop;
    private boolean fadeLeft;
    private boolean fadeBottom;
    private boolean fadeRight;
    private int sizeTop;
    private int sizeLeft;
    private int sizeBottom;
    private int sizeRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout, so edges and sizes set in XML are ignored, unlike
        // the library's FadingEdgeLayout, which reads its fel_edge and fel_size attributes from
        // them.
        super(context, attrs);
        int size = Math.round(DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density);
        sizeTop = sizeLeft = sizeBottom = sizeRight = size;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        fadeTop = top;
        fadeLeft = left;
        fadeBottom = bottom;
        fadeRight = right;
        invalidate();
    }

    /** Length in pixels of the fade at each edge. */
    public void setFadeSizes(int top, int left, int bottom, int right) {
        sizeTop = top;
        sizeLeft = left;
        sizeBottom = bottom;
        sizeRight = right;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        boolean any = fadeTop || fadeLeft || fadeBottom || fadeRight;
        if (!any || width == 0 || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        if (fadeTop && sizeTop > 0) {
            fade(canvas, 0, 0, width, Math.min(sizeTop, height), 0, 0, 0, sizeTop);
        }
        if (fadeBottom && sizeBottom > 0) {
            fade(canvas, 0, Math.max(0, height - sizeBottom), width, height, 0, height, 0, height - sizeBottom);
        }
        if (fadeLeft && sizeLeft > 0) {
            fade(canvas, 0, 0, Math.min(sizeLeft, width), height, 0, 0, sizeLeft, 0);
        }
        if (fadeRight && sizeRight > 0) {
            fade(canvas, Math.max(0, width - sizeRight), 0, width, height, width, 0, width - sizeRight, 0);
        }
        canvas.restoreToCount(layer);
    }

    /** Erases the band from fully at the edge (x0, y0) to not at all at (x1, y1). */
    private void fade(Canvas canvas, int left, int top, int right, int bottom,
                      float x0, float y0, float x1, float y1) {
        paint.setShader(new LinearGradient(x0, y0, x1, y1, 0xFF000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
