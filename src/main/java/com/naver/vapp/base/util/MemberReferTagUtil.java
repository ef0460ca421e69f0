package com.naver.vapp.base.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.naver.vapp.base.widget.vfan.span.MemberReferClickableSpan;
import com.naver.vapp.base.widget.vfan.span.MemberReferEditTextSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts between raw text holding refer tags and spanned text for display or editing.
 */
public class MemberReferTagUtil {
    // <v:refer member_id="MEMBER_ID">NAME</v:refer>
    public static final Pattern MEMBER_REFER_PATTERN = Pattern
                                                               .compile("<v:refer member_id=\"([a-zA-Z0-9]+)\">(.+?)</v:refer>");

    private static MemberReferTagUtil instance;

    public static MemberReferTagUtil getInstance() {
        if (instance == null) {
            instance = new MemberReferTagUtil();
        }
        return instance;
    }

    public CharSequence buildClickableText(String content, boolean isDarkTheme) {
        // Null or empty input gives "", never null.
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        final Matcher matcher = MEMBER_REFER_PATTERN.matcher(content);
        int lastIndex = 0;
        // Example: "hi <v:refer member_id=\"a1\">X</v:refer>!" becomes "hi X!" with a span over
        // "X" at 3..4.
        while (matcher.find()) {
            final CharSequence sequence = content.subSequence(lastIndex, matcher.start());
            if (sequence != null && sequence.length() > 0) {
                builder.append(sequence);
            }

            final String membershipId = matcher.group(1);
            final String userName = matcher.group(2);
            builder.append(userName);
            // The span covers exactly the name just appended. EXCLUSIVE_EXCLUSIVE keeps text typed
            // at either edge out of it.
            builder.setSpan(new MemberReferClickableSpan(membershipId, userName, isDarkTheme),
                    builder.length() - userName.length(),
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            lastIndex = matcher.end();
        }

        // Text after the last tag, or the whole input if nothing matched, is copied unchanged.
        final CharSequence sequence = content.subSequence(lastIndex, content.length());
        if (sequence != null && sequence.length()>0) {
            builder.append(sequence);
        }
        return builder;
    }

    public CharSequence buildEditableText(String content, float editTextMaxWidth) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        final Matcher matcher = MEMBER_REFER_PATTERN.matcher(content);
        int lastIndex = 0;
        while (matcher.find()) {
            final CharSequence sequence = content.subSequence(lastIndex, matcher.start());
            if (sequence != null && sequence.length()>0) {
                builder.append(sequence);
            }

            final String membershipId = matcher.group(1);
            final String userName = matcher.group(2);
            builder.append(userName);
            // Same build as buildClickableText, but with edit spans bounded by editTextMaxWidth.
            builder.setSpan(new MemberReferEditTextSpan(membershipId, userName, editTextMaxWidth),
                    builder.length() - userName.length(),
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            lastIndex = matcher.end();
        }

        final CharSequence sequence = content.subSequence(lastIndex, content.length());
        if (sequence != null && sequence.length()>0) {
            builder.append(sequence);
        }
        return builder;
    }

    public String toPlainText(CharSequence contentWithSpan) {
        if (TextUtils.isEmpty(contentWithSpan)) {
            return "";
        }

        final SpannableStringBuilder builder = new SpannableStringBuilder(contentWithSpan);
        // Only MemberReferEditTextSpan spans turn back into tags. Any other text, including spans
        // of other types, stays plain.
        final MemberReferEditTextSpan[] spans = builder.getSpans(0, contentWithSpan.length(), MemberReferEditTextSpan.class);
        for (MemberReferEditTextSpan span: spans) {
            final int spanStart = builder.getSpanStart(span);
            final int spanEnd = builder.getSpanEnd(span);
            // Each span's start and end are read from the builder after earlier replacements,
            // because the builder shifts span positions as text changes length.
            builder.replace(spanStart, spanEnd, span.toReferTag());
        }
        return builder.toString();
    }
}
