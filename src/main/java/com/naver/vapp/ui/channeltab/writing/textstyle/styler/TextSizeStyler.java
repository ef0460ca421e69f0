package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import android.text.Spannable;

import com.naver.vapp.ui.channeltab.writing.textstyle.PostTextSize;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.TextSizeSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Works only with TextSizeSpans whose size equals this styler's size, so other sizes are left
 * alone.
 */
public class TextSizeStyler extends AbstractStyler<TextSizeSpan> {

    private final int properSize;
    private PostTextSize postTextSize;

    public TextSizeStyler(PostTextSize postTextSize) {
        // getProperSize is computed once here, and the result is used both for new spans and to
        // match existing ones.
        this.properSize = postTextSize.getProperSize();
        this.postTextSize = postTextSize;
    }

    @Override
    public Class<TextSizeSpan> getSpanClass() {
        return TextSizeSpan.class;
    }

    @Override
    public TextSizeSpan createStyle() {
        return new TextSizeSpan(properSize, postTextSize);
    }

    @Override
    public TextSizeSpan[] findSpans(Spannable spannable, int start, int end) {
        TextSizeSpan[] spans = spannable.getSpans(start, end, TextSizeSpan.class);
        if (spans.length == 0) return null;

        List<TextSizeSpan> sizeSpans = new ArrayList<>();
        for (TextSizeSpan span : spans) {
            // Spans are compared by size, so two PostTextSize values with the same size count as
            // one style.
            if (span.getSize() == properSize) {
                sizeSpans.add(span);
            }
        }

        TextSizeSpan[] newColorSpans = new TextSizeSpan[sizeSpans.size()];
        sizeSpans.toArray(newColorSpans);

        return newColorSpans;
    }

    @Override
    public boolean matchesStyle(TextSizeSpan characterStyle) {
        return characterStyle.getSize() == properSize;
    }
}
