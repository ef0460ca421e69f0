/*
 * getSize and draw are built from the same parts: the gap, the text measured at the badge size, 4
 * dp of padding on each side, and one stroke on each side. This keeps the width reserved in the
 * line equal to the width of the drawn outline. Both measure with a copy of the line's paint, so
 * the caller's paint keeps its own size and colour.
 */
package tv.vlive.util.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.support.util.DimensionUtils;

/**
 * Draws the spanned text as a badge: the text in the given colour and size (dp), inside a rounded
 * outline of the same colour with the given corner radius and stroke width (dp). With leftSpace the
 * badge keeps a gap of one corner radius from the text before it.
 */
public class TextSpan extends ReplacementSpan {

    private final float textSize;
    private final int color;
    private final float cornerRadius;
    private final float strokeWidth;
    private final boolean leftSpace;
    /**
     * The fixed space between the outline and the text, 4 dp on each side.
     */
    private final float padding;

    public TextSpan(Context context, int textSizeDp, int color, int cornerRadiusDp, int strokeWidthDp, boolean leftSpace) {
        this.textSize = DimensionUtils.dpToPx(context, textSizeDp);
        this.color = color;
        this.cornerRadius = DimensionUtils.dpToPx(context, cornerRadiusDp);
        this.strokeWidth = DimensionUtils.dpToPx(context, strokeWidthDp);
        this.leftSpace = leftSpace;
        this.padding = DimensionUtils.dpToPx(context, 4);
    }

    private float gap() {
        return leftSpace ? cornerRadius : 0f;
    }

    private Paint badgePaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        p.setColor(color);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Example with a gap of 0, 40 px of text, padding of 8 px (4 dp at density 2) and a 2 px
        // stroke: 0 + 40 + 16 + 4 gives 60 px.
        return Math.round(gap() + badgePaint(paint).measureText(text, start, end) + padding * 2 + strokeWidth * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint textPaint = badgePaint(paint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // A stroke is centred on its path, so moving in by half a stroke puts the outer edge of
        // the outline at x + gap.
        float left = x + gap() + strokeWidth / 2;
        float width = textPaint.measureText(text, start, end) + padding * 2 + strokeWidth;
        float textTop = y + metrics.ascent;
        float textBottom = y + metrics.descent;
        // The outline encloses the text's ascent and descent with one stroke width to spare above
        // and below.
        RectF rect = new RectF(left, textTop - strokeWidth, left + width, textBottom + strokeWidth);

        Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(strokeWidth);
        outline.setColor(color);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, outline);
        // The text starts one padding past the inner edge of the left stroke and sits on the
        // line's own baseline y.
        canvas.drawText(text, start, end, left + strokeWidth / 2 + padding, y, textPaint);
    }
}
