package com.naver.support.text.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * ImageSpan centered vertically in the hosting text.
 */
public class CenteredImageSpan extends ImageSpan {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ALIGN_CENTER})
    public @interface Align {
    }

    public static final int ALIGN_CENTER = 2;
    private WeakReference<Drawable> drawableRef;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    private Drawable getCachedDrawable() {
        Drawable d = null;
        if (drawableRef != null) {
            d = drawableRef.get();
        }
        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }
        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getCachedDrawable();
        canvas.save();
        // Moves the drawable so its bottom lines up with the line bottom, then shifts it by the
        // centering offset.
        int transY = bottom - drawable.getBounds().bottom;
        int height = drawable.getIntrinsicHeight();
        int ascent = paint.getFontMetricsInt().ascent;
        int descent = paint.getFontMetricsInt().descent;
        // ascent is negative, so this is (height - (descent - ascent)) / 2, half the gap between
        // image height and text height. Example: height 40, ascent -30, descent 10 gives 0.
        int center = (height - descent + ascent) / 2;
        transY += center;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Copies the paint's metrics into fm so the line height follows the text, not the image.
        if (fm != null) {
            //대체할 텍스트의 폰트 사이즈를 기준으로 drawable 중심을 맞추기 위해, fm(FontMetricsInt) 속성에 적용
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        // The span's width is the right edge of the drawable's bounds.
        return rect.right;
    }
}
