package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles only StyleSpans whose style is exactly BOLD, so italic or bold-italic spans are never
 * touched.
 */
public class BoldStyler extends AbstractStyler<StyleSpan> {

    @Override
    public Class<StyleSpan> getSpanClass() {
        return StyleSpan.class;
    }

    @Override
    public StyleSpan createStyle() {
        return new StyleSpan(Typeface.BOLD);
    }

    @Override
    public StyleSpan[] findSpans(Spannable editable, int start, int end) {
        StyleSpan[] spans = editable.getSpans(start, end, StyleSpan.class);
        // Null when nothing overlaps; removeStyle treats null as nothing to remove.
        if (spans.length == 0) return null;

        List<StyleSpan> boldSpans = new ArrayList<>();
        for (StyleSpan span : spans) {
            if (span.getStyle() == Typeface.BOLD) {
                boldSpans.add(span);
            }
        }
        StyleSpan[] boldArray = new StyleSpan[boldSpans.size()];
        boldSpans.toArray(boldArray);

        return boldArray;
    }

    @Override
    public boolean matchesStyle(StyleSpan characterStyle) {
        return characterStyle.getStyle() == Typeface.BOLD;
    }
}
