package com.naver.vapp.base.widget.vfan.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

/**
 * Draws a mention in an edit field as the bold user name, capped at maxWidth, and serializes it as
 * a refer tag.
 */
public class MemberReferEditTextSpan extends ReplacementSpan {

    /**
     * The first placeholder takes the member id, the second the user name.
     */
    private static final String referTagFormat = "<v:refer member_id=\"%s\">%s</v:refer>";

    private static int blackColor = Color.parseColor("#000000");
    private static int whiteColor = Color.parseColor("#FFFFFF");

    private String userName;
    private float textWidth;
    private float maxWidth;
    private String memberId;
    private boolean darkTheme = false;

    public MemberReferEditTextSpan(String memberId, String userName, float maxWidth) {
        super();
        this.memberId = memberId;
        this.userName = userName;
        this.maxWidth = maxWidth;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    /*
    * Serializes the mention as a refer tag; returns an empty string on failure.
    * */
    public String toReferTag() {
        String referTag = "";

        try {
            // Neither value is escaped, so a name holding markup characters goes into the tag as
            // is.
            referTag = String.format(referTagFormat, memberId, userName);
        } catch (Exception e) {
        }

        return referTag;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        // Copies the paint so the color and bold changes stay out of the shared text paint.
        TextPaint p = new TextPaint(paint);

        if (darkTheme) {
            p.setColor(whiteColor);
        } else {
            p.setColor(blackColor);
        }
        p.setStyle(Paint.Style.FILL);
        p.setTypeface(Typeface.DEFAULT_BOLD);

        // Truncation uses maxWidth, so the drawn text stays within the reported size.
        CharSequence charText = TextUtils.ellipsize(userName, p, maxWidth, TextUtils.TruncateAt.END);

        canvas.drawText(charText, 0, charText.length(), x, y, p);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The name must be non-null or measuring throws; the width is cached in textWidth.
        textWidth = paint.measureText(userName, 0, userName.length());
        // Example: a 300 px name with maxWidth 200 reserves 200 px.
        return (int) Math.min(textWidth, maxWidth);
    }

    @Override
    public String toString() {
        return userName;
    }
}
