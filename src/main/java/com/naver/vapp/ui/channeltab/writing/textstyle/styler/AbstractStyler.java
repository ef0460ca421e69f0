package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import android.text.Spannable;
import android.text.style.CharacterStyle;

import com.naver.vapp.base.scheme.host.View;
import com.naver.vapp.shared.util.ArrayUtils;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.channeltab.writing.textstyle.Index;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkSpan;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware;
import com.naver.vapp.ui.channeltab.writing.textstyle.span.StyleDisableSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds or removes one kind of character style over a range, skipping parts covered by
 * StyleDisableSpan.
 */
public abstract class AbstractStyler<CS extends CharacterStyle> {

    private static final Logger logger = Logger.forTag("AbstractStyler");

    public HyperlinkStyleAware hyperlinkStyleAware;
    private CharSequence url;

    public interface StylerListener {
        void onViewEvent(View view);
    }

    private void applyStyle(Spannable editable, int start, int end) {
        final boolean isFullyStyled = isFullyStyled(editable, start, end);
        // Returns early when one matching span already covers the whole range, so the existing
        // spans stay as they are.
        if (isFullyStyled) return;

        // find range to apply style
        List<Index> indices = computeRanges(editable, start, end);

        // remove existing span in specified range
        removeStyle(editable, start, end);

        // apply styles
        for (Index index : indices) {
            CharacterStyle span = createSpan(this.url);

            //없거나 텍스트가 하나일때 start 시 스타일을 붙이지 않도록 함
            int insertFlag = index.end - index.start <= 1 ? Spannable.SPAN_EXCLUSIVE_INCLUSIVE : Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            editable.setSpan(span, index.start, index.end, insertFlag);

            logger.logDebugFormatted("[%s] apply - (%s ~ %s)", this.getSpanClass().getSimpleName(), index.start, index.end);
        }
    }

    private CharacterStyle createSpan(CharSequence url) {
        CS style = createStyle();
        if (style instanceof HyperlinkSpan) {
            if (url != null) {
                ((HyperlinkSpan) style).setUrl(url.toString());
            }
        }
        return style;
    }

    /**
     * Splits [start, end) into the sub-ranges not covered by a StyleDisableSpan. Example: start
     * 10, end 20, a disable span at 13..15 gives ranges 10..13 and 15..20.
     */
    private List<Index> computeRanges(Spannable spannable, int start, int end) {
        int lengthRange = end - start;
        Boolean[] boolRegion = new Boolean[lengthRange];
        Arrays.fill(boolRegion, Boolean.TRUE);

        StyleDisableSpan[] spans = spannable.getSpans(start, end, StyleDisableSpan.class);
        for (StyleDisableSpan span : spans) {
            int spanStart = spannable.getSpanStart(span);
            int spanEnd = spannable.getSpanEnd(span);
            // Span bounds are clipped to the range and made relative to start.
            Arrays.fill(boolRegion,
                    start < spanStart ? spanStart - start : 0,
                    spanEnd < end ? spanEnd - start : lengthRange,
                    Boolean.FALSE);
        }

        List<Index> ranges = new ArrayList<>();

        int idx = 0;
        while (idx < lengthRange && idx != -1) {
            int next = ArrayUtils.indexOf(boolRegion, false, idx);

            if (next == -1) {
                // With no disabled cell left, the rest up to end becomes the final range.
                ranges.add(new Index(idx + start, start + lengthRange));
                break;
            }

            // When the range begins inside a disabled part, next is 0 and no empty range is added.
            if (next > 0) {
                ranges.add(new Index(idx + start, start + next));
            }

            // The search jumps to the next enabled cell; -1 means the rest is disabled and the
            // loop ends.
            idx = ArrayUtils.indexOf(boolRegion, true, next);
        }

        return ranges;
    }

    private boolean isFullyStyled(Spannable spannable, int start, int end) {
        CS[] spans = spannable.getSpans(start, end, this.getSpanClass());
        if (spans.length == 0) return false;

        for (CS span : spans) {
            int spanStart = spannable.getSpanStart(span);
            int spanEnd = spannable.getSpanEnd(span);

            // Only a span that contains the whole range counts; several pieces that together cover
            // it do not.
            boolean insideRange = (spanStart <= start && end <= spanEnd);

            boolean matches = this.matchesStyle(span);
            if (matches && insideRange) {
                return true;
            }
        }

        return false;
    }

    /**
     * Cuts the range out of every matching span, leaving new spans on the parts before start and
     * after end; a link piece keeps the url of the span it was cut from.
     */
    private void removeStyle(Spannable spannable, int start, int end) {
        CS[] spans = this.findSpans(spannable, start, end);
        // findSpans may return null when no span of the class overlaps the range.
        if (spans == null) {
            return;
        }

        for (CS span : spans) {
            int spanStart = spannable.getSpanStart(span);
            int spanEnd = spannable.getSpanEnd(span);
            String url = span instanceof HyperlinkSpan ? ((HyperlinkSpan) span).getUrl() : null;

            if (start > spanStart) {
                spannable.setSpan(createSpan(url), spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                logger.logDebugFormatted("[%s] remove - modify span start (%s ~ %s)", this.getSpanClass().getSimpleName(), spanStart, start);
            }

            if (end < spanEnd) {
                spannable.setSpan(createSpan(url), end, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                logger.logDebugFormatted("[%s] remove - modify span end (%s ~ %s)", this.getSpanClass().getSimpleName(), end, spanEnd);
            }

            spannable.removeSpan(span);
        }
    }

    public abstract Class<CS> getSpanClass();

    public abstract CS createStyle();

    public abstract boolean matchesStyle(CS characterStyle);

    public abstract CS[] findSpans(Spannable spannable, int start, int end);

    public void setStyle(Spannable editable, int start, int end, boolean isAdd) {
        if (isAdd)
            applyStyle(editable, start, end);
        else
            removeStyle(editable, start, end);
    }

    public void setHyperlinkStyleAware(HyperlinkStyleAware hyperlinkStyleAware) {
        this.hyperlinkStyleAware = hyperlinkStyleAware;
    }

    public void setUrl(CharSequence url) {
        this.url = url;
    }
}
