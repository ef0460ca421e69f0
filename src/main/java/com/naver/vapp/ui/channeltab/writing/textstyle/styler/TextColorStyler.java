package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import android.content.Context;
import android.text.Spannable;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.naver.vapp.ui.channeltab.writing.textstyle.TextColor;

import java.util.ArrayList;
import java.util.List;

/**
 * Works only with spans whose resolved color equals this styler's color, so other colors on the
 * same text are left alone.
 */
public class TextColorStyler extends AbstractStyler<TextColorSpan> {

    private final TextColor textColor;
    @ColorInt
    private final int color;

    public TextColorStyler(Context context, TextColor textColor) {
        // The color is resolved once from the Context when the styler is built.
        this.color = ContextCompat.getColor(context, textColor.getColorResId());
        this.textColor = textColor;
    }

    @Override
    public Class<TextColorSpan> getSpanClass() {
        return TextColorSpan.class;
    }

    @Override
    public TextColorSpan createStyle() {
        return new TextColorSpan(color, textColor);
    }

    @Override
    public TextColorSpan[] findSpans(Spannable spannable, int start, int end) {
        TextColorSpan[] spans = spannable.getSpans(start, end, TextColorSpan.class);
        if (spans.length == 0) return null;

        List<TextColorSpan> colorSpans = new ArrayList<>();
        for (TextColorSpan span : spans) {
            // Spans are compared by resolved color int, so two TextColor values with the same
            // color count as one style.
            if (span.getForegroundColor() == this.color) {
                colorSpans.add(span);
            }
        }

        TextColorSpan[] newColorSpans = new TextColorSpan[colorSpans.size()];
        colorSpans.toArray(newColorSpans);

        return newColorSpans;
    }

    @Override
    public boolean matchesStyle(TextColorSpan characterStyle) {
        return characterStyle.getForegroundColor() == color;
    }
}
