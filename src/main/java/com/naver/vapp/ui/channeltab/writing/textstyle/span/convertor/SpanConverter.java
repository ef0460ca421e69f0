package com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor;

import android.text.SpannableStringBuilder;

/**
 * One step of BandSpanConverter's chain; edits the builder in place rather than returning a new
 * one.
 */
public abstract class SpanConverter {
    public abstract void convert(SpannableStringBuilder content);
}
