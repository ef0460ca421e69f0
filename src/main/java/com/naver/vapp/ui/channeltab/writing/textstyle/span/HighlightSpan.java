package com.naver.vapp.ui.channeltab.writing.textstyle.span;

import android.graphics.Color;
import android.os.Parcel;
import android.text.style.BackgroundColorSpan;

/**
 * Background highlight; a null color falls back to the light yellow default.
 */
public class HighlightSpan extends BackgroundColorSpan {
    /**
     * 하이라이트 일반 배경색
     */
    private static final int defaultBackgroundColor = Color.parseColor("#fcf4c9");
    private String content;

    public HighlightSpan(String content) {
        this(content, defaultBackgroundColor);
    }

    public HighlightSpan(String content, Integer bgColor) {
        super(bgColor == null ? defaultBackgroundColor : bgColor);
        this.content = content;
    }

    /**
     * Restoring from a Parcel leaves content null.
     */
    public HighlightSpan(Parcel src) {
        super(src);
    }
}
