package com.naver.vapp.base.widget.vfan.span;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Mention span drawn bold, without underline, in black or white by theme; a click does nothing.
 */
public class MemberReferClickableSpan extends ClickableSpan {
    private String memberId;
    private String userName;
    private boolean darkTheme = false;

    public MemberReferClickableSpan(String memberId, String userName, boolean darkTheme) {
        super();
        this.memberId = memberId;
        this.userName = userName;
        this.darkTheme = darkTheme;
    }

    @Override
    public void onClick(View view) {

    }

    @ColorInt
    private int getLinkColor() {

        // Light theme uses black text, dark theme white.
        if (!darkTheme) {
            return Color.BLACK;
        }

        return Color.WHITE;

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the current typeface family and only adds bold.
        ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.BOLD));
        ds.setColor(getLinkColor());
        ds.setUnderlineText(false);
    }

}
