package com.peldatia.vfan.customview.span;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

/**
 * Bold, non-underlined span for a member reference; clicks do nothing here.
 */
public class MemberReferClickableSpan extends ClickableSpan {
    private final static int mainColor = Color.parseColor("#464659");
    /**
     * Resolved once when the class loads, using the application context.
     */
    private final static int dimmedColor = ContextCompat.getColor(VApplication.getContext(), R.color.main_color);
    private int memberSeq;
    private String memberName;

    private boolean dimmed;

    public MemberReferClickableSpan(String memberSeq, String memberName, boolean dimmed) {
        super();
        // Throws NumberFormatException for a null or non-numeric seq.
        this.memberSeq = Integer.valueOf(memberSeq);
        this.memberName = memberName;
        this.dimmed = dimmed;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setTypeface(Typeface.create(tp.getTypeface(), Typeface.BOLD));
        // Colors are picked inversely to their names: dimmed spans get mainColor and others get
        // dimmedColor.
        tp.setColor(dimmed ? mainColor : dimmedColor);
        tp.setUnderlineText(false);
    }

}
