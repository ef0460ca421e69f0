/*
 * Runs TagRemoveConverter in place on a builder whose whole text is covered by a StyleDisableSpan.
 * The text must come out unchanged: the tag-like "<hi>" stays, and " there" after it appears only
 * once.
 */
package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.naver.vapp.ui.channeltab.writing.textstyle.span.StyleDisableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tag stripping step of the post body conversion, on text that a style-disable span covers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagRemoveConverterTest {

    @Test
    public void textAfterTagInsideStyleDisableSpanIsNotDuplicated() {
        SpannableStringBuilder content = new SpannableStringBuilder("say <hi> there");
        // The span runs from 0 to 14, the full length, so it covers the tag and the text on both
        // sides.
        content.setSpan(new StyleDisableSpan() { }, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        new TagRemoveConverter().convert(content);

        assertEquals("say <hi> there", content.toString());
    }
}
