package com.naver.vapp.ui.channeltab.writing.textstyle.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Underline created in the editor; HtmlFromSpannedConverter writes only this class as v:u, not
 * other underline spans.
 */
public class UnderlineEditSpan extends CharacterStyle {

    @Override
    public CharacterStyle getUnderlying() {
        return super.getUnderlying();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(true);
    }
}
