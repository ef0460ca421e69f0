package com.naver.vapp.ui.channeltab.writing.textstyle.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.shared.vfan.Logger;

/**
 * Hashtag link for displayed text: clicks report HASHTAG_VIEW with the tag unescaped from HTML.
 */
public class HashTagClickableSpan extends ClickableSpan implements StyleDisableSpan {

    private static final Logger logger = Logger.forTag("HashTagClickableSpan");
    /**
     * Resolved once when the class loads, so the application context must exist before first use.
     */
    private static final int linkColor = VApplication.getContext().getResources().getColor(R.color.Vj);

    public String tag;
    public SpanClickListener listener;

    public HashTagClickableSpan(String tag, @Nullable SpanClickListener listener) {
        this.tag = tag;
        this.listener = listener;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener a click does nothing.
        if (listener != null) {
            listener.onSpanClick(ContentSpanType.HASHTAG_VIEW, StringUtility.unescapeHtml(tag));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The link keeps the hashtag color but never draws the default ClickableSpan underline.
        ds.setColor(linkColor);
        ds.setUnderlineText(false);
    }
}
