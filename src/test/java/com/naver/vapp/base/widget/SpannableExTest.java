/*
 * Wraps "bold" in opening and closing v: tags, sets one bold span over the tags and the word, then
 * removes opening tags and closing tags in two removeRegex passes. The text must shrink to "a bold
 * end" while the single bold span shrinks with it to cover exactly "bold".
 */
package com.naver.vapp.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Spannable helpers: stripping tag text with removeRegex keeps the styling of the text left over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpannableExTest {
    @Test
    public void removeRegexKeepsBoldSpanOverRemainingText() {
        SpannableStringBuilder text = new SpannableStringBuilder("a <v:b>bold</v:b> end");
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        // Offsets 2 to 17 cover "<v:b>" (2 to 7), "bold" (7 to 11) and "</v:b>" (11 to 17).
        text.setSpan(bold, 2, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The first pattern needs "v" right after "<", so it skips "</v:b>"; the lazy match stops
        // at the first ">", so each tag is removed on its own.
        SpannableStringBuilder result = SpannableExKt.removeRegex(
                SpannableExKt.removeRegex(text, "<v:((?:.|\\s)+?)>"), "</v:((?:.|\\s)+?)>");

        assertEquals("a bold end", result.toString());
        StyleSpan[] spans = result.getSpans(0, result.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        // After both removals the span runs from 2 to 6, exactly over the word.
        assertEquals("bold", result.subSequence(result.getSpanStart(spans[0]), result.getSpanEnd(spans[0])).toString());
    }
}
