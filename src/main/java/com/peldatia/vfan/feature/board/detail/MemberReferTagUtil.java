package com.peldatia.vfan.feature.board.detail;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.peldatia.vfan.customview.span.MemberReferClickableSpan;
import com.peldatia.vfan.customview.span.MemberReferEditTextSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberReferTagUtil {
    /**
     * Group 1 is the numeric user_seq and group 2 is the display name, matched lazily so that
     * adjacent tags stay separate.
     */
    public static final Pattern REFER_PATTERN = Pattern.compile("<v:refer user_seq=\"([0-9]+)\">(.+?)</v:refer>");

    private static MemberReferTagUtil instance;

    /**
     * Lazy initialization without synchronization. The instance holds no state, so a second copy
     * does no harm.
     */
    public static MemberReferTagUtil getInstance() {
        if (instance == null) {
            instance = new MemberReferTagUtil();
        }
        return instance;
    }

    /**
     * Replaces each refer tag with its name wrapped in an edit span that keeps the user_seq. For
     * "hi <v:refer user_seq=\"7\">Ann</v:refer>!" the result is "hi Ann!" with a span over the
     * characters 3 to 6.
     */
    public CharSequence buildEditSpans(final String originalText, float textSizeInPx) {
        if (TextUtils.isEmpty(originalText)) {
            return "";
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        Matcher matcher = REFER_PATTERN.matcher(originalText);
        int start = 0;
        while (matcher.find()) {
            CharSequence curr = originalText.subSequence(start, matcher.start());
            if (curr != null && curr.length() > 0) {
                stringBuilder.append(curr);
            }
            String userSeq = matcher.group(1);
            String userSpannable = matcher.group(2);
            stringBuilder.append(userSpannable);
            int spanStart = stringBuilder.length() - userSpannable.length();
            int spanEnd = stringBuilder.length();
            // Integer.valueOf throws on a digit run too long for an int.
            stringBuilder.setSpan(
                    new MemberReferEditTextSpan(Integer.valueOf(userSeq), userSpannable, textSizeInPx),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            start = matcher.end();
        }
        CharSequence last = originalText.subSequence(start, originalText.length());
        if (last != null && last.length() > 0) {
            stringBuilder.append(last);
        }
        return stringBuilder;
    }

    /**
     * The same tag scan as buildEditSpans, but it adds clickable spans and passes user_seq as a
     * string.
     */
    public CharSequence buildClickableSpans(final String originalText, boolean isForeignLanguage) {
        if (TextUtils.isEmpty(originalText)) {
            return "";
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        Matcher matcher = REFER_PATTERN.matcher(originalText);
        int start = 0;
        while (matcher.find()) {
            CharSequence curr = originalText.subSequence(start, matcher.start());
            if (curr != null && curr.length() > 0) {
                stringBuilder.append(curr);
            }
            String userSeq = matcher.group(1);
            String userSpannable = matcher.group(2);
            stringBuilder.append(userSpannable);
            int spanStart = stringBuilder.length() - userSpannable.length();
            int spanEnd = stringBuilder.length();
            stringBuilder.setSpan(
                    new MemberReferClickableSpan(userSeq, userSpannable, isForeignLanguage),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            start = matcher.end();
        }
        CharSequence last = originalText.subSequence(start, originalText.length());
        if (last != null && last.length() > 0) {
            stringBuilder.append(last);
        }
        return stringBuilder;
    }

    /**
     * Turns edit spans back into refer tags. Spans of other types stay plain text.
     */
    public String toPlainText(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        MemberReferEditTextSpan[] spans = stringBuilder.getSpans(0, text.length(), MemberReferEditTextSpan.class);
        // Start and end are read again for each span because earlier replacements change the
        // length of the text.
        for (MemberReferEditTextSpan span : spans) {
            int start = stringBuilder.getSpanStart(span);
            int end = stringBuilder.getSpanEnd(span);
            stringBuilder.replace(start, end, span.toReferTag());
        }
        return stringBuilder.toString();
    }
}
