package com.naver.vapp.ui.channeltab.writing.textstyle.span;

/**
 * Callback for span clicks; value is the span's text, such as an unescaped hashtag.
 */
public interface SpanClickListener {
    void onSpanClick(ContentSpanType type, String value);
}
