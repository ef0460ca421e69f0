package com.naver.vapp.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.naver.vapp.utils.LogManager;

public class MaskDrawable extends Drawable {
    private static final String TAG = "MaskDrawable";

    private Bitmap sourceBitmap;
    private Bitmap maskBitmap;
    private Matrix sourceMatrix = null;
    private Matrix maskMatrix = null;
    private Paint paint;
    private int backgroundColor;
    private Bitmap maskedBitmap;

    public MaskDrawable(Bitmap source, Bitmap mask, int backgroundColor) {
        sourceBitmap = source;
        maskBitmap = mask;

        // A bitmap with zero width or height is dropped the same as a null one. The drawable then
        // draws only what is left.
        if (source == null) {
            LogManager.error(TAG, "source bitmap is null");
        } else if (source.getWidth() == 0 || source.getHeight() == 0) {
            LogManager.error(TAG, "source bitmap is invalid - w:" + source.getWidth() + " h:" + source.getHeight());
            sourceBitmap = null;
        }

        if (mask == null) {
            LogManager.error(TAG, "mask bitmap is null");
        } else if (mask.getWidth() == 0 || mask.getHeight() == 0) {
            LogManager.error(TAG, "mask bitmap is invalid - w:" + mask.getWidth() + " h:" + mask.getHeight());
            maskBitmap = null;
        }

        this.backgroundColor = backgroundColor;
        paint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        if (maskedBitmap == null) {
            return;
        }

        canvas.drawBitmap(maskedBitmap, 0, 0, paint);
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (r.width() <= 0 || r.height() <= 0) {
            return;
        }

        RectF bounds = new RectF(r);

        if (sourceBitmap != null) {
            sourceMatrix = new Matrix();

            RectF src = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            // FILL stretches each bitmap to the bounds and does not keep aspect ratio.
            sourceMatrix.setRectToRect(src, bounds, Matrix.ScaleToFit.FILL);
        }

        if (maskBitmap != null) {
            maskMatrix = new Matrix();

            RectF src = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            maskMatrix.setRectToRect(src, bounds, Matrix.ScaleToFit.FILL);
        }

        Bitmap bitmap = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, sourceMatrix, null);
        }

        // The background colour is painted behind the source and shows only where the source is
        // transparent.
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor, PorterDuff.Mode.DST_OVER);
        }

        if (maskBitmap != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_OUT removes pixels wherever the mask is opaque, making holes in the shape of the
            // mask.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(maskBitmap, maskMatrix, paint);
        }

        maskedBitmap = bitmap;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The result has holes cut by the mask, so the drawable is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
