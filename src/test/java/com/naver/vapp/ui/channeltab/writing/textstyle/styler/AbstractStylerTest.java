/*
 * Tests removing a style with AbstractStyler.setStyle, through LinkStyler, a minimal subclass that
 * creates, matches and finds HyperlinkSpan. One link span covers "see our page". Clearing the
 * style on 4..7 must split it into two spans, and both pieces must keep the original URL.
 */
package com.naver.vapp.ui.channeltab.writing.textstyle.styler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** Taking a link off part of a linked text in the post editor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbstractStylerTest {

    /** Like HyperlinkStyler, with a fixed link color. */
    private static class LinkStyler extends AbstractStyler<HyperlinkSpan> {
        @Override
        public Class<HyperlinkSpan> getSpanClass() {
            return HyperlinkSpan.class;
        }

        @Override
        public HyperlinkSpan createStyle() {
            // The click callback does nothing. It returns Unit.INSTANCE because the Kotlin
            // function type needs a value.
            return new HyperlinkSpan(Color.BLUE, (view, url) -> Unit.INSTANCE);
        }

        @Override
        public boolean matchesStyle(HyperlinkSpan characterStyle) {
            // Every HyperlinkSpan counts as a match, whatever its URL or color.
            return true;
        }

        @Override
        public HyperlinkSpan[] findSpans(Spannable spannable, int start, int end) {
            // Returns every HyperlinkSpan touching start..end exactly as Spannable.getSpans
            // reports them, with no filtering.
            return spannable.getSpans(start, end, HyperlinkSpan.class);
        }
    }

    @Test
    public void linkPiecesLeftAfterRemovingMiddleKeepTheirUrl() {
        LinkStyler styler = new LinkStyler();
        SpannableStringBuilder text = new SpannableStringBuilder("see our page");
        HyperlinkSpan link = styler.createStyle();
        link.setUrl("https://example.com");
        text.setSpan(link, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Removes the style from 4 to 7, the word "our". "see " (0..4) and " page" (7..12) stay
        // linked, so two spans are expected.
        styler.setStyle(text, 4, 7, false);

        // Both pieces must carry the same URL, so their order in the returned array does not
        // matter.
        HyperlinkSpan[] pieces = text.getSpans(0, text.length(), HyperlinkSpan.class);
        assertEquals(2, pieces.length);
        assertEquals("https://example.com", pieces[0].getUrl());
        assertEquals("https://example.com", pieces[1].getUrl());
    }
}
