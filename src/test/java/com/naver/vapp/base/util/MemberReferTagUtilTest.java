/*
 * Both tests use the same RAW comment with two refer tags and the shared MemberReferTagUtil
 * instance. One builds the display text and checks the names and the clickable span over each
 * name. The other builds the editable text, edits around the mentions and writes it back with
 * toPlainText, which must restore the tags unchanged.
 */
package com.naver.vapp.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spanned;
import android.text.SpannableStringBuilder;

import com.naver.vapp.base.widget.vfan.span.MemberReferClickableSpan;
import com.naver.vapp.base.widget.vfan.span.MemberReferEditTextSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Member mentions in comments: refer tags shown as names with spans, and edited text written back as tags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberReferTagUtilTest {
    /**
     * Each tag carries a member_id attribute and the displayed name; display text keeps only the
     * name.
     */
    private static final String RAW = "hi <v:refer member_id=\"A1\">Aurora</v:refer> and <v:refer member_id=\"B2\">Nova</v:refer>!";
    private final MemberReferTagUtil util = MemberReferTagUtil.getInstance();

    @Test
    public void showsNamesWithASpanPerMention() {
        Spanned shown = (Spanned) util.buildClickableText(RAW, false);
        assertEquals("hi Aurora and Nova!", shown.toString());
        MemberReferClickableSpan[] spans = shown.getSpans(0, shown.length(), MemberReferClickableSpan.class);
        assertEquals(2, spans.length);
        // "hi " is 3 characters, so the first mention, "Aurora" (6 characters), spans offsets 3 to
        // 9.
        assertEquals(3, shown.getSpanStart(spans[0]));
        assertEquals(9, shown.getSpanEnd(spans[0]));
        // Text without refer tags comes back unchanged, so "<b>" is not treated as markup here.
        assertEquals("plain <b>", util.buildClickableText("plain <b>", true).toString());
    }

    @Test
    public void editedTextIsWrittenBackWithTags() {
        SpannableStringBuilder edit = new SpannableStringBuilder(util.buildEditableText(RAW, 300f));
        // Index 1 is the second mention, whose span keeps the member id B2.
        assertEquals("B2", edit.getSpans(0, edit.length(), MemberReferEditTextSpan.class)[1].getMemberId());
        // Editing only before and after the mentions leaves their spans in place, so the
        // write-back is RAW framed by the two edits.
        edit.insert(0, "oh ");
        edit.append(" bye");
        assertEquals("oh " + RAW + " bye", util.toPlainText(edit));
        // Empty input yields an empty string rather than null.
        assertEquals("", util.toPlainText(""));
    }
}
