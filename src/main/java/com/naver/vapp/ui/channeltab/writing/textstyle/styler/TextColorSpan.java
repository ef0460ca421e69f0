package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.naver.vapp.ui.channeltab.writing.textstyle.TextColor;

/**
 * A foreground color span that also keeps the TextColor it came from, so the chosen palette entry
 * can be read back later.
 */
public class TextColorSpan extends ForegroundColorSpan {

    private final TextColor textColor;

    public TextColorSpan(@ColorInt int color, TextColor textColor) {
        super(color);
        this.textColor = textColor;
    }

    public TextColor getTextColor() {
        return textColor;
    }

}
