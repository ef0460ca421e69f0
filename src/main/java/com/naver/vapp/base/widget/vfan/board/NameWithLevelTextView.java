package com.naver.vapp.base.widget.vfan.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.naver.vapp.R;

/**
 * Draws the name itself, followed by an optional level icon and level number, instead of relying
 * on the TextView layout.
 */
public class NameWithLevelTextView extends AppCompatTextView {

    private String levelFormat;
    private Drawable levelIcon;
    private int iconPadding;
    private int iconWidth;
    /**
     * Separate paints let the level number use its own color and size independent of the name
     * text.
     */
    private TextPaint textPaint;
    private TextPaint levelPaint;

    private Rect textBounds = new Rect();

    /**
     * Defaults to level 1 with the level shown, as long as the level format string is present.
     */
    private int level = 1;
    private boolean showLevel = true;

    public NameWithLevelTextView(Context context) {
        super(context);
        initResources(context);
    }

    public NameWithLevelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public NameWithLevelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    private void drawTextOnly(Canvas canvas) {
        CharSequence text = getText();
        // The name is cut with an ellipsis only when it is wider than the whole view.
        final float textWidth = textPaint.measureText(text, 0, text.length());
        if (textWidth > getWidth()) {
            text = TextUtils.ellipsize(text, textPaint, getWidth(), TextUtils.TruncateAt.END);
            textPaint.measureText(text, 0, text.length());
        }
        textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        // Baseline is set so the text's measured bounds center vertically in the view.
        canvas.drawText(text, 0, text.length(), 0, getHeight() / 2 - textBounds.centerY(), textPaint);
    }

    private String getLevelText() {
        if (!showLevel) {
            return null;
        }
        if (levelFormat == null) {
            return null;
        }
        // levelFormat takes the level as its single integer argument.
        return String.format(levelFormat, level);
    }

    private void drawTextWithLevel(Canvas canvas, String level) {
        CharSequence text = getText();
        float textWidth = textPaint.measureText(text, 0, text.length());
        float levelTextWidth = levelPaint.measureText(level);
        // Space reserved for the badge: padding on both sides of the icon plus the icon width.
        float otherWidth = iconPadding * 2 + iconWidth;
        if (textWidth + otherWidth + levelTextWidth > getWidth()) {
            // The name gets only what is left after the badge and level text, so the badge always
            // stays fully visible.
            text = TextUtils.ellipsize(text, textPaint, getWidth() - otherWidth - levelTextWidth, TextUtils.TruncateAt.END);
            textWidth = textPaint.measureText(text, 0, text.length());
        }
        textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), 0, getHeight() / 2 - textBounds.centerY(), textPaint);

        int top = (getHeight() - levelIcon.getIntrinsicHeight()) / 2;
        // The icon sits right after the ellipsized name, vertically centered using its intrinsic
        // height.
        levelIcon.setBounds((int) textWidth + iconPadding, top, (int) textWidth + iconPadding + iconWidth, top + levelIcon.getIntrinsicHeight());
        levelIcon.draw(canvas);
        levelPaint.getTextBounds(level.toString(), 0, level.length(), textBounds);
        // The level number starts one padding past the icon's right edge.
        canvas.drawText(level, levelIcon.getBounds().right + iconPadding, getHeight() / 2 - textBounds.centerY(), levelPaint);
    }

    private void initResources(Context context) {
        levelFormat = context.getResources().getString(R.string.OW);
        levelIcon = context.getResources().getDrawable(R.drawable.pK);
        iconPadding = context.getResources().getDimensionPixelSize(R.dimen.dc);
        iconWidth = levelIcon.getIntrinsicWidth();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getCurrentTextColor());
        // The name paint copies the text size present at construction; later setTextSize calls are
        // not mirrored here.
        textPaint.setTextSize(getTextSize());
        levelPaint = new TextPaint();
        levelPaint.setAntiAlias(true);
        int pointColor = context.getResources().getColor(R.color.x0);
        levelPaint.setColor(pointColor);
        // Background color matches the foreground color of the level text.
        levelPaint.bgColor = pointColor;
        levelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.ec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        final String levelString = getLevelText();
        if (levelString == null) {
            drawTextOnly(canvas);
        } else {
            drawTextWithLevel(canvas, levelString);
        }
    }

    /**
     * Neither setter invalidates, so a change shows only on the next redraw.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setShowLevel(boolean show) {
        this.showLevel = show;
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // The custom paint mirrors the color because onDraw paints with textPaint and not with the
        // TextView's own paint.
        textPaint.setColor(color);
        textPaint.bgColor = color;
    }

}
