package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.text.SpannableStringBuilder;

import com.naver.vapp.ui.channeltab.writing.textstyle.span.StyleDisableSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Strips every "<...>" tag from the content in place, keeping the text between tags.
 */
public class TagRemoveConverter extends SpanConverter {

    private Pattern tagPattern = Pattern.compile("<[^<>]*>");

    @Override
    public void convert(SpannableStringBuilder content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Matcher matcher = tagPattern.matcher(content);
        int preIdx = 0;

        while (matcher.find()) {
            // A match starting before the last consumed end overlaps text already copied, so it is
            // skipped.
            if (matcher.start() < preIdx) {
                continue;
            }

            int maxSize = content.length();
            // The limit is one past the length so a result of length + 1 means no StyleDisableSpan
            // boundary lies ahead.
            int nextStyleDisableSpan = content.nextSpanTransition(preIdx, maxSize + 1, StyleDisableSpan.class);
            if (nextStyleDisableSpan <= maxSize) {
                builder.append(content.subSequence(preIdx, nextStyleDisableSpan));
                if (nextStyleDisableSpan < matcher.start()) {
                    builder.append(content.subSequence(nextStyleDisableSpan, matcher.start()));
                }
                preIdx = Math.max(matcher.end(), nextStyleDisableSpan);
            } else {
                // Without a StyleDisableSpan boundary ahead, the text before the tag is copied and
                // the tag itself dropped.
                builder.append(content.subSequence(preIdx, matcher.start()));
                preIdx = matcher.end();
            }
        }

        builder.append(content.subSequence(preIdx, content.length()));

        // The result is written back into the same builder so callers keep their reference; spans
        // on copied text come along through subSequence.
        content.clear();
        content.append(builder);
    }
}
