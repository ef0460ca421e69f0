package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reduces every run of two or more newlines to one newline; single newlines stay.
 */
public class NewLineConverter extends SpanConverter {
    private Pattern newLinePattern = Pattern.compile("[\n]{2,}");

    @Override
    public void convert(SpannableStringBuilder content) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        Matcher m = newLinePattern.matcher(content);
        int start = 0;
        while (m.find()) {
            // subSequence keeps the spans of each piece that is copied.
            stringBuilder.append(content.subSequence(start, m.start()));
            stringBuilder.append("\n");
            start = m.end();

        }
        stringBuilder.append(content.subSequence(start, content.length()));

        content.clear();
        content.append(stringBuilder);
    }
}
