package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.text.SpannableStringBuilder;

import com.naver.vapp.shared.util.StringUtility;

/**
 * Decodes HTML entities in place; replacing the content keeps its spans only as far as
 * unescapeSpanned keeps them.
 */
public class EscapedCharConverter extends SpanConverter {
    @Override
    public void convert(SpannableStringBuilder content) {
        CharSequence result = StringUtility.unescapeSpanned(
                new SpannableStringBuilder(content)
        );
        content.clear();
        content.append(result);
    }
}
