package com.peldatia.vfan.customview.board;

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
 * TextView with level
 */
public class NameWithLevelTextView extends AppCompatTextView {
    private Drawable levelIcon;
    private TextPaint normalPaint;
    private TextPaint levelPaint;
    private int levelIconMargin;
    private int levelIconWidth;

    private String levelFormat;
    private int level = 1;
    private boolean showLevel = true;
    private String unusedText;
    private Rect textBounds = new Rect();

    public NameWithLevelTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        levelFormat = context.getResources().getString(R.string.vfan_profile_level_text_format);
        levelIcon = context.getResources().getDrawable(R.drawable.vfan_ico_name);
        levelIconMargin = context.getResources().getDimensionPixelSize(R.dimen.vfan_author_level_divider_margin);
        levelIconWidth = levelIcon.getIntrinsicWidth();

        normalPaint = new TextPaint();
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(getCurrentTextColor());
        // Captured at init, so a text size set after construction is not used when drawing.
        normalPaint.setTextSize(getTextSize());

        levelPaint = new TextPaint();
        levelPaint.setAntiAlias(true);
        levelPaint.setColor(context.getResources().getColor(R.color.GR13));
        levelPaint.bgColor = context.getResources().getColor(R.color.GR13);
        levelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.vfan_author_level_text_size));
    }

    private String getLevelText() {
        if(!showLevel) {
            return null;
        }
        if(levelFormat == null) {
            return null;
        }
        // The format must take a single int. If levelFormat is missing or showLevel is false,
        // onDraw falls back to drawing the plain text.
        return String.format(levelFormat, level);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String levelText = getLevelText();
        if(levelText == null) {
            drawText(canvas);
        } else {
            drawTextWithLevel(canvas, levelText);
        }
    }

    /**
     * Changes take effect only on the next draw, since neither setter invalidates.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        normalPaint.setColor(color);
        // normalPaint takes the initial colour at init and later colours through this override,
        // which keeps it in step with the TextView's colour.
        normalPaint.bgColor = color;
    }

    public NameWithLevelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NameWithLevelTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void drawText(Canvas canvas) {
        CharSequence text = getText();
        float textWidth = normalPaint.measureText(text, 0, text.length());

        // apply ellipsize
        if(textWidth > getWidth()) {
            float availableTextWidth = getWidth();
            CharSequence ellipsizeTxt = TextUtils.ellipsize(text, normalPaint, availableTextWidth, TextUtils.TruncateAt.END);
            text = ellipsizeTxt;
            textWidth = normalPaint.measureText(text, 0, text.length());
        }

        // The glyph bounds of the drawn string centre the text vertically, so centerY depends on
        // the actual characters.
        normalPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), 0, (getHeight() / 2) - textBounds.centerY(), normalPaint);
    }

    private void drawTextWithLevel(Canvas canvas, String levelText) {
        CharSequence text = getText();
        float textWidth = normalPaint.measureText(text, 0, text.length());
        float levelTextWidth = levelPaint.measureText(levelText);

        float levelSpace = levelIconMargin * 2 + levelIconWidth;

        // apply ellipsize
        if(textWidth + levelSpace + levelTextWidth > getWidth()) {
            // When the badge is wider than the view this value goes negative, and the ellipsized
            // name can come out empty.
            float availableTextWidth = getWidth() - levelSpace - levelTextWidth;
            CharSequence ellipsizeTxt = TextUtils.ellipsize(text, normalPaint, availableTextWidth, TextUtils.TruncateAt.END);
            text = ellipsizeTxt;
            textWidth = normalPaint.measureText(text, 0, text.length());
        }

        normalPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), 0, (getHeight() / 2) - textBounds.centerY(), normalPaint);

        int iconTop = (getHeight() - levelIcon.getIntrinsicHeight()) / 2;
        // The icon follows the measured width of the possibly ellipsized name, plus one margin.
        int iconLeft = 0 + (int)textWidth + levelIconMargin;
        int iconRight = iconLeft + levelIconWidth;
        int iconBottom = iconTop + levelIcon.getIntrinsicHeight();
        levelIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        levelIcon.draw(canvas);

        levelPaint.getTextBounds(levelText.toString(), 0, levelText.length(), textBounds);
        // The level text starts one margin past the icon's right edge, which fills the reserved
        // second margin.
        canvas.drawText(levelText, levelIcon.getBounds().right + levelIconMargin, (getHeight() / 2) - textBounds.centerY(), levelPaint);
    }
}
