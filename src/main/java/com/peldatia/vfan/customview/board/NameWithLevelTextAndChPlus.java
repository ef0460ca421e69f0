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
 * Draws its own text in onDraw, followed by an optional level icon and level text and an optional
 * ch-plus icon. The name is ellipsized so the trailing parts fit inside getWidth().
 */
public class NameWithLevelTextAndChPlus extends AppCompatTextView {
    private Drawable levelIcon;
    private Drawable chPlusIcon;
    private TextPaint normalPaint;
    private TextPaint levelPaint;
    private int levelIconMargin;
    private int levelIconWidth;

    private int chPlusMargin;
    private int chPlusWidth;

    private String levelFormat;
    private int level = 1;
    private boolean showLevel = true;
    private boolean showChPlus = true;
    private String unusedText;
    private Rect textBounds = new Rect();

    public NameWithLevelTextAndChPlus(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        levelFormat = context.getResources().getString(R.string.vfan_profile_level_text_format);
        levelIcon = context.getResources().getDrawable(R.drawable.vfan_ico_name);
        levelIconMargin = context.getResources().getDimensionPixelSize(R.dimen.vfan_author_level_divider_margin);
        levelIconWidth = levelIcon.getIntrinsicWidth();

        chPlusIcon = context.getResources().getDrawable(R.drawable.fanship_h_12);
        chPlusMargin = context.getResources().getDimensionPixelSize(R.dimen.vfan_ch_plus_margin);
        chPlusWidth = chPlusIcon.getIntrinsicWidth();

        normalPaint = new TextPaint();
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(getCurrentTextColor());
        // The text size is read once at construction. Later changes to the text size are not
        // reflected in normalPaint.
        normalPaint.setTextSize(getTextSize());

        levelPaint = new TextPaint();
        levelPaint.setAntiAlias(true);
        levelPaint.setColor(context.getResources().getColor(R.color.GR13));
        levelPaint.bgColor = context.getResources().getColor(R.color.GR13);
        levelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.vfan_author_level_text_size));
    }

    private void drawTextWithChPlus(Canvas canvas) {
        CharSequence text = getText();
        float textWidth = normalPaint.measureText(text, 0, text.length());

        // The icon takes its width plus a margin on both sides. Only the left margin is used for
        // positioning, and the right margin is reserved space.
        float chPlusSpace = chPlusMargin * 2 + chPlusWidth;

        // apply ellipsize
        if (textWidth + chPlusSpace > getWidth()) {
            // Can be negative when the icon alone is wider than the view. The ellipsized text can
            // then be empty.
            float availableTextWidth = getWidth() - chPlusSpace;
            CharSequence ellipsizeTxt = TextUtils.ellipsize(text, normalPaint, availableTextWidth, TextUtils.TruncateAt.END);
            text = ellipsizeTxt;
            textWidth = normalPaint.measureText(text, 0, text.length());
        }

        // Vertical centring uses the actual glyph bounds rather than the font metrics, so the
        // baseline shifts slightly with the characters shown.
        normalPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), 0, (getHeight() / 2) - textBounds.centerY(), normalPaint);

        //draw chplus icon
        int iconTop = (getHeight() - chPlusIcon.getIntrinsicHeight()) / 2;
        // The icon is placed after the possibly ellipsized text width, so it follows the visible
        // text rather than the full name.
        int iconLeft = 0 + (int) textWidth + chPlusMargin;
        int iconRight = iconLeft + chPlusWidth;
        int iconBottom = iconTop + chPlusIcon.getIntrinsicHeight();
        chPlusIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        chPlusIcon.draw(canvas);
    }

    private String getLevelText() {
        if (!showLevel) {
            return null;
        }
        if (levelFormat == null) {
            return null;
        }
        // levelFormat must accept one integer argument. Example: with a format of "Lv.%d" and
        // level 3, this gives "Lv.3".
        return String.format(levelFormat, level);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With showLevel and showChPlus both true by default, the level and ch-plus variant is
        // drawn unless a setter turns one off.
        String levelText = getLevelText();
        if (levelText == null && !showChPlus) {
            drawText(canvas);
        } else if (levelText != null && !showChPlus) {
            drawTextWithLevel(canvas, levelText);
        } else if (levelText != null && showChPlus) {
            drawTextWithLevelAndChPlus(canvas, levelText);
        } else if (levelText == null && showChPlus) {
            drawTextWithChPlus(canvas);
        }
    }

    /**
     * Setters only store the value and do not call invalidate(), so callers must trigger a redraw.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setShowChPlus(boolean showChPlus) {
        this.showChPlus = showChPlus;
    }

    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        normalPaint.setColor(color);
        // normalPaint colour starts from the view's current text colour and is updated through
        // this override.
        normalPaint.bgColor = color;
    }

    public NameWithLevelTextAndChPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NameWithLevelTextAndChPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void drawTextWithLevelAndChPlus(Canvas canvas, String levelText) {
        CharSequence text = getText();
        float textWidth = normalPaint.measureText(text, 0, text.length());
        float levelTextWidth = levelPaint.measureText(levelText);

        float levelSpace = levelIconMargin * 2 + levelIconWidth;
        float chPlusSpace = chPlusMargin * 2 + chPlusWidth;

        // apply ellipsize
        if (textWidth + levelSpace + levelTextWidth +chPlusSpace > getWidth()) {
            // The space reserved for the name is the full width minus the level icon with both
            // margins, the level text width, and the ch-plus icon with both margins.
            float availableTextWidth = getWidth() - levelSpace - levelTextWidth -chPlusSpace;
            CharSequence ellipsizeTxt = TextUtils.ellipsize(text, normalPaint, availableTextWidth, TextUtils.TruncateAt.END);
            text = ellipsizeTxt;
            textWidth = normalPaint.measureText(text, 0, text.length());
        }

        normalPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), 0, (getHeight() / 2) - textBounds.centerY(), normalPaint);

        int iconTop = (getHeight() - levelIcon.getIntrinsicHeight()) / 2;
        int iconLeft = 0 + (int) textWidth + levelIconMargin;
        int iconRight = iconLeft + levelIconWidth;
        int iconBottom = iconTop + levelIcon.getIntrinsicHeight();
        levelIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        levelIcon.draw(canvas);

        levelPaint.getTextBounds(levelText.toString(), 0, levelText.length(), textBounds);
        // The level text starts one margin to the right of the icon, so it ends where the icon's
        // trailing margin would have been.
        canvas.drawText(levelText, levelIcon.getBounds().right + levelIconMargin, (getHeight() / 2) - textBounds.centerY(), levelPaint);

        int iconTopCh = (getHeight() - chPlusIcon.getIntrinsicHeight()) / 2;
        // The ch-plus icon is positioned from summed widths, not from the level text bounds. Each
        // float is cast to int separately, so the position can drift by a pixel or two.
        int iconLeftCh = 0 + (int) textWidth+(int)levelSpace+(int)levelTextWidth + chPlusMargin;
        int iconRightCh = iconLeftCh + chPlusWidth;
        int iconBottomCh = iconTopCh + chPlusIcon.getIntrinsicHeight();
        chPlusIcon.setBounds(iconLeftCh, iconTopCh, iconRightCh, iconBottomCh);
        chPlusIcon.draw(canvas);
    }

    private void drawText(Canvas canvas) {
        CharSequence text = getText();
        float textWidth = normalPaint.measureText(text, 0, text.length());

        // apply ellipsize
        if (textWidth > getWidth()) {
            float availableTextWidth = getWidth();
            CharSequence ellipsizeTxt = TextUtils.ellipsize(text, normalPaint, availableTextWidth, TextUtils.TruncateAt.END);
            text = ellipsizeTxt;
            textWidth = normalPaint.measureText(text, 0, text.length());
        }

        normalPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), 0, (getHeight() / 2) - textBounds.centerY(), normalPaint);
    }

    private void drawTextWithLevel(Canvas canvas, String levelText) {
        CharSequence text = getText();
        float textWidth = normalPaint.measureText(text, 0, text.length());
        float levelTextWidth = levelPaint.measureText(levelText);

        float levelSpace = levelIconMargin * 2 + levelIconWidth;

        // apply ellipsize
        if (textWidth + levelSpace + levelTextWidth > getWidth()) {
            float availableTextWidth = getWidth() - levelSpace - levelTextWidth;
            CharSequence ellipsizeTxt = TextUtils.ellipsize(text, normalPaint, availableTextWidth, TextUtils.TruncateAt.END);
            text = ellipsizeTxt;
            textWidth = normalPaint.measureText(text, 0, text.length());
        }

        normalPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), 0, (getHeight() / 2) - textBounds.centerY(), normalPaint);

        int iconTop = (getHeight() - levelIcon.getIntrinsicHeight()) / 2;
        int iconLeft = 0 + (int) textWidth + levelIconMargin;
        int iconRight = iconLeft + levelIconWidth;
        int iconBottom = iconTop + levelIcon.getIntrinsicHeight();
        levelIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        levelIcon.draw(canvas);

        levelPaint.getTextBounds(levelText.toString(), 0, levelText.length(), textBounds);
        canvas.drawText(levelText, levelIcon.getBounds().right + levelIconMargin, (getHeight() / 2) - textBounds.centerY(), levelPaint);

    }

}
