package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;

/**
 * Every StrikethroughSpan counts as this style, since strikethrough has no variants to tell apart.
 */
public class StrikeThroughStyler extends AbstractStyler<StrikethroughSpan> {

    @Override
    public Class<StrikethroughSpan> getSpanClass() {
        return StrikethroughSpan.class;
    }

    @Override
    public StrikethroughSpan createStyle() {
        return new StrikethroughSpan();
    }

    @Override
    public StrikethroughSpan[] findSpans(Spannable editable, int start, int end) {
        // Returns an empty array, not null, when nothing overlaps.
        return editable.getSpans(start, end, StrikethroughSpan.class);
    }

    @Override
    public boolean matchesStyle(StrikethroughSpan characterStyle) {
        return true;
    }
}
