package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles only StyleSpans whose style is exactly ITALIC, so bold or bold-italic spans are never
 * touched.
 */
public class ItalicStyler extends AbstractStyler<StyleSpan> {

    @Override
    public Class<StyleSpan> getSpanClass() {
        return StyleSpan.class;
    }

    @Override
    public StyleSpan createStyle() {
        return new StyleSpan(Typeface.ITALIC);
    }

    @Override
    public StyleSpan[] findSpans(Spannable editable, int start, int end) {
        StyleSpan[] spans = editable.getSpans(start, end, StyleSpan.class);
        // Null when nothing overlaps; removeStyle treats null as nothing to remove.
        if (spans.length == 0) return null;

        List<StyleSpan> italicSpans = new ArrayList<>();
        for (StyleSpan span : spans) {
            if (span.getStyle() == Typeface.ITALIC) {
                italicSpans.add(span);
            }
        }
        StyleSpan[] italcArray = new StyleSpan[italicSpans.size()];
        italicSpans.toArray(italcArray);

        return italcArray;
    }

    @Override
    public boolean matchesStyle(StyleSpan characterStyle) {
        return characterStyle.getStyle() == Typeface.ITALIC;
    }
}
