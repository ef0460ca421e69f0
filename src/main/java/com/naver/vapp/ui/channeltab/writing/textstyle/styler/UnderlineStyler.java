package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import android.text.Spannable;

import com.naver.vapp.ui.channeltab.writing.textstyle.span.UnderlineEditSpan;

/**
 * Every UnderlineEditSpan counts as this style; other underline span classes are not seen.
 */
public class UnderlineStyler extends AbstractStyler<UnderlineEditSpan> {

    @Override
    public Class<UnderlineEditSpan> getSpanClass() {
        return UnderlineEditSpan.class;
    }

    @Override
    public UnderlineEditSpan createStyle() {
        return new UnderlineEditSpan();
    }

    @Override
    public UnderlineEditSpan[] findSpans(Spannable editable, int start, int end) {
        // Returns an empty array, not null, when nothing overlaps.
        return editable.getSpans(start, end, UnderlineEditSpan.class);
    }

    @Override
    public boolean matchesStyle(UnderlineEditSpan characterStyle) {
        return true;
    }
}
