package com.naver.vapp.ui.successive.uke.model;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Text row model; paddings are stored in dp and converted to pixels on each getter call.
 */
public class Description {
    private String text;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private int textColor;
    private int textSize;

    /**
     * In dp, matching the unit bindTextSize applies.
     */
    private final static int defaultTextSize = 14;

    /**
     * Defaults to zero padding and white text.
     */
    public Description(String description) {
        this(description, 0, Color.parseColor("#ffffff"));
    }

    /**
     * One padding value applied to all four sides.
     */
    public Description(String description, int padding, @ColorInt int textColor) {
        this(description, padding, padding, padding, padding, textColor);
    }

    public Description(String description, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight, @ColorInt int textColor) {
        this(description, paddingTop, paddingBottom, paddingLeft, paddingRight, textColor, defaultTextSize);
    }

    public Description(String description, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight, @ColorInt int textColor, int textSize) {
        this.text = description;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public int getPaddingBottom() {
        // Converts the stored dp value to pixels, e.g. 16 dp at density 2.0 gives 32 px.
        return DimenCalculator.dpToPxCached(paddingBottom);
    }

    public int getPaddingLeft() {
        return DimenCalculator.dpToPxCached(paddingLeft);
    }

    public int getPaddingRight() {
        return DimenCalculator.dpToPxCached(paddingRight);
    }

    public int getPaddingTop() {
        return DimenCalculator.dpToPxCached(paddingTop);
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Binds the layout's textSize attribute; the value is read as dp, not sp, so it ignores the
     * user's font scale.
     */
    @BindingAdapter("textSize")
    public static void bindTextSize(TextView tv, int size) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
