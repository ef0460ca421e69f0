package com.peldatia.vfan.customview.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

/**
 * Draws a member name in place of its text range, capped at maxWidth and ellipsized past it.
 */
public class MemberReferEditTextSpan extends ReplacementSpan {
    private static final int textColor = Color.parseColor("#464659");
    private static final String REFER_FORMAT = "<v:refer user_seq=\"%s\">%s</v:refer>";
    private int memberSeq;
    private String memberName;
    private float measuredWidth;
    private float maxWidth;
    private boolean fitsWidth;

    public MemberReferEditTextSpan(int memberSeq, String memberName, float maxWidth) {
        super();
        this.memberSeq = memberSeq;
        this.memberName = memberName;
        this.maxWidth = maxWidth;
    }

    public int getMemberSeq() {
        return this.memberSeq;
    }

    /**
     * Example: seq 12 and name "Kim" give <v:refer user_seq="12">Kim</v:refer>. The name is
     * inserted without escaping.
     */
    public String toReferTag() {
        try {
            return String.format(REFER_FORMAT, this.memberSeq, this.memberName);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint tempPaint = new TextPaint(paint);
        tempPaint.setColor(textColor);
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // fitsWidth comes from the last getSize call, which measured with the incoming paint, not
        // the bold paint used here; bold text a bit wider than that measure can still overflow.
        CharSequence drawText = fitsWidth ? memberName : TextUtils.ellipsize(memberName, tempPaint, maxWidth, TextUtils.TruncateAt.END);
        canvas.drawText(drawText, 0, drawText.length(), x, y, tempPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measuredWidth = paint.measureText(memberName, 0, memberName.length());
        fitsWidth = measuredWidth <= maxWidth;
        // Returned width never exceeds maxWidth, so draw must ellipsize whenever the name was
        // wider.
        return (int) Math.min(measuredWidth, maxWidth);
    }

    @Override
    public String toString() {
        return memberName;
    }
}
