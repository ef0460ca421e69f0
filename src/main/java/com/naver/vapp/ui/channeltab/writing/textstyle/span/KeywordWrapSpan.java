package com.naver.vapp.ui.channeltab.writing.textstyle.span;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.util.CurrentScreen;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.shared.vfan.Logger;

/**
 * Draws a hashtag as a colored rounded chip with a trailing icon, replacing the underlying
 * characters.
 */
public class KeywordWrapSpan extends ReplacementSpan implements LineHeightSpan.WithDensity {
    private static final Logger logger = Logger.forTag("HashWrapSpan");

    private static final int textColor = Color.parseColor("#ffffff");

    private static final float paddingTop = CurrentScreen.getInstance().dpToPxRound(5);
    private static final float baselineOffset = CurrentScreen.getInstance().dpToPxRound(5f);
    private static final float paddingLeft = CurrentScreen.getInstance().dpToPxRound(5f);
    private static final float textStartPadding = CurrentScreen.getInstance().dpToPxRound(10f);
    private static final float iconGap = CurrentScreen.getInstance().dpToPxRound(5f);
    private static final float iconSize = CurrentScreen.getInstance().dpToPxRound(13f);
    private static final float iconMargin = CurrentScreen.getInstance().dpToPxRound(10f);
    private static final float extraWidth = CurrentScreen.getInstance().dpToPxRound(5f);
    private static final float height = CurrentScreen.getInstance().dpToPxRound(30f);

    private String hashTag;
    private String renderedText;
    public Drawable backgroundDrawable;
    /**
     * Raw pixel height, multiplied by paint density in chooseHeight when a paint is given.
     */
    private int defaultHeight = 40;

    private SpanClickListener listener;
    private Rect bounds;
    private int bgColor;

    public KeywordWrapSpan(String hashTag, SpanClickListener listener, int bgColor) {
        this.hashTag = hashTag;
        this.listener = listener;
        this.bgColor = bgColor;
    }

    public boolean containsPoint(int x, int y) {
        if(null != bounds) {
            return bounds.contains(x, y);
        }
        return false;
    }

    /**
     * When backgroundDrawable is set it is returned as is, and the rect and color filter are not
     * applied to it.
     */
    public Drawable createBackground(Rect rect) {
        Drawable result = backgroundDrawable;
        if(null == backgroundDrawable) {
            try {
                result = VApplication.getContext().getResources().getDrawable(R.drawable.b4);
                result.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                result.setBounds(rect);
            } catch (Exception e) {
                logger.warn(e);
            }
        }
        return result;
    }

    public void handleClick(View view) {
        if (listener != null) {
            listener.onSpanClick(ContentSpanType.KEYWORD_WRAP, StringUtility.unescapeHtml(hashTag));
        }
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end,
                             int spanstartv, int v,
                             Paint.FontMetricsInt fm) {
        chooseHeight(text, start, end, spanstartv, v, fm, null);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // An empty tag draws nothing; bounds stay null, so containsPoint returns false.
        if (StringUtility.isEmpty(hashTag)) {
            return;
        }

        // The first draw only fills renderedText and draws nothing; getSize normally sets it
        // before any draw.
        if(StringUtility.isEmpty(renderedText)) {
            renderedText = hashTag;
            return;
        }

        // This width must match getSize, or the chip overlaps or leaves a gap next to the
        // following text.
        int textWidth = Math.round(paint.measureText(renderedText, 0, renderedText.length()));

        // Chip width is text plus 40dp of padding and icon space (5+10+5+13+10 minus the 5dp left
        // inset); getSize reserves 5dp more than this.
        bounds = new Rect(
                (int)(x + paddingLeft),
                (int)(top + paddingTop),
                (int)(x + textWidth + paddingLeft + textStartPadding + iconGap + iconSize + iconMargin),
                (int)(top + paddingTop + height)
        );

        //draw ractangle
        Drawable drawable = createBackground(bounds);
        // 배경
        drawable.draw(canvas);

        logger.log("HashWrapSpan::path(" + renderedText + ") ");

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // Baseline sits the line's descent above the chip bottom, then 5dp higher so the text
        // looks vertically centered.
        canvas.drawText(renderedText, 0, renderedText.length(), (int)(x + paddingLeft + textStartPadding), (bounds.bottom - (bottom - y)) - baselineOffset, paint);

        Resources res = VApplication.getContext().getResources();
        // The icon is decoded and scaled on every draw call.
        Bitmap originalBitmap = BitmapFactory.decodeResource(res, R.drawable.mr);

        if(originalBitmap != null) {

            // Scaled to exactly iconSize, so the x offset reduces to x + textWidth + paddingLeft +
            // textStartPadding + iconGap.
            Bitmap scaledIcon = Bitmap.createScaledBitmap(originalBitmap, (int)iconSize, (int)iconSize, false);

            canvas.drawBitmap(
                    scaledIcon,
                    (int)(x + textWidth + (paddingLeft + textStartPadding + iconGap + iconSize + iconMargin - scaledIcon.getWidth() - iconMargin)),
                    (int)(top + paddingTop + height / 2f - scaledIcon.getHeight() / 2),
                    null
            );
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // getSize runs before draw during layout and is the normal place where renderedText is
        // set.
        if(StringUtility.isEmpty(renderedText)) {
            renderedText = hashTag;
        }

        int width = Math.round(paint.measureText(renderedText, 0, renderedText.length()) + (paddingLeft + textStartPadding + iconGap + iconSize + iconMargin + extraWidth));
        logger.log("HashWrapSpan::getSize("+renderedText+") " + width);
        return width;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        super.updateMeasureState(p);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int top, int v, Paint.FontMetricsInt fm, TextPaint paint) {
        // Example: defaultHeight 40 with density 3.0 gives 120px.
        int spanHeight = defaultHeight;
        if (paint != null) {
            spanHeight *= paint.density;
        }

        // paint is dereferenced here although the null check above allows null, so the
        // four-argument overload reaches this with a null paint.
        Paint.FontMetricsInt originFm = paint.getFontMetricsInt();
        // All-zero metrics mean no earlier span set them, so they are seeded from the paint first.
        if (fm.top == 0 && fm.ascent == 0 && fm.descent == 0 && fm.bottom == 0) {
            fm.top = originFm.top;
            fm.ascent = originFm.ascent;
            fm.bottom = originFm.bottom;
            fm.descent = originFm.bottom;
        }

        // keep the distance between top and ascent while raising the top
        int topToAscent = fm.top - fm.ascent;
        // The line bottom stays fixed and the top is raised, giving the line room for the chip.
        int topY = fm.bottom - spanHeight;
        fm.top = topY;
        fm.ascent = topY - topToAscent;
    }
}
