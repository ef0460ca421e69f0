package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns v:style tags into bold text with optional font and background colors.
 */
public class BandStyleSpanConverter extends TagSpanConverter {
    /**
     * font_color is required; background_color may be absent. Group 3 is the inner text and must
     * not be empty.
     */
    private static final Pattern stylePattern = Pattern.compile("<v:style(?: font_color=\\\"([#a-fA-F0-9]+)\\\")(?: background_color=\\\"([#a-fA-F0-9]+)\\\")*>(.+?)<\\/v:style>");

    @Override
    public Pattern getPattern() {
        return stylePattern;
    }

    @Override
    public SpannableString createSpan(Matcher match) {
        String fontColor = match.group(1);
        String bgColor = match.group(2);
        SpannableString result = new SpannableString(match.group(3));
        result.setSpan(new BandStyleSpan(bgColor, fontColor), 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new StyleSpan(Typeface.BOLD), 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    public class BandStyleSpan extends CharacterStyle {

        /**
         * MIN_VALUE marks a color as unset, so the paint is left as it is.
         */
        private int bgColor = Integer.MIN_VALUE;
        private int fontColor = Integer.MIN_VALUE;

        public BandStyleSpan(int bgColor, int fontColor) {
            this.bgColor = bgColor;
            this.fontColor = fontColor;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // tp.bgColor is set directly, so the background follows the text paint.
            if (bgColor != Integer.MIN_VALUE) {
                tp.bgColor = bgColor;
            }
            if (fontColor != Integer.MIN_VALUE) {
                tp.setColor(fontColor);
            }
        }

        public BandStyleSpan(String bgColor, String fontColor) {
            if (bgColor != null) {
                this.bgColor = Color.parseColor(bgColor);
            }

            if (fontColor != null) {
                this.fontColor = Color.parseColor(fontColor);

            } else if (this.bgColor != Color.WHITE) {
                this.fontColor = Color.WHITE;
            }
        }
    }
}
