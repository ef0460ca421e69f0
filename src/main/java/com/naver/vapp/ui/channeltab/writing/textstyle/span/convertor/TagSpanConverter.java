package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces each match of the subclass pattern with the span text built from that match, in place.
 */
public abstract class TagSpanConverter extends SpanConverter {

    public abstract Pattern getPattern();

    /**
     * Called once per match and its result is inserted where the whole match was.
     */
    public abstract SpannableString createSpan(Matcher matcher);

    @Override
    public void convert(SpannableStringBuilder content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Matcher matcher = getPattern().matcher(content);
        int preIdx = 0;

        while (matcher.find()) {
            // Copies the untouched text between the previous match and this one.
            builder.append(content.subSequence(preIdx, matcher.start()));

            SpannableString spannableString = createSpan(matcher);
            builder.append(spannableString);

            preIdx = matcher.end();
        }

        builder.append(content.subSequence(preIdx, content.length()));

        content.clear();
        content.append(builder);
    }
}
