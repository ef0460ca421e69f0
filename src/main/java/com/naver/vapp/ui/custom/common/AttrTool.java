package com.naver.vapp.ui.custom.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleableRes;

public class AttrTool {
    private TypedArray t;
    private int[] styleable;
    private AttributeSet attrs;
    private Context context;

    public AttrTool(Context context, AttributeSet attrs, int[] styleable) {
        this.context = context;
        this.attrs = attrs;
        this.styleable = styleable;

        // The TypedArray stays open until recycle is called; every getter reads from it, so none
        // may be used after recycle.
        t = context.obtainStyledAttributes(attrs, styleable);
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int spToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, context.getResources().getDisplayMetrics());
    }

    public int getResourceId(@StyleableRes int index, int defaultValue) {
        return t.getResourceId(index, defaultValue);
    }

    /**
     * The default is given in dp and converted here; an attribute set in XML is used as is,
     * already in pixels.
     */
    public int getDimensionPx(@StyleableRes int index, float dpDefault) {
        return t.getDimensionPixelSize(index, dpToPx(dpDefault));
    }

    /**
     * Same as getDimensionPx: the default is given in dp and the result is in pixels.
     */
    public int getDimensionDp(@StyleableRes int index, float dpDefault) {
        return getDimensionPx(index, dpDefault);
    }

    /**
     * The default is given in sp, so it scales with the user's font size setting.
     */
    public int getDimensionPxSp(@StyleableRes int index, float spDefault) {
        return t.getDimensionPixelSize(index, spToPx(spDefault));
    }

    public Typeface getTypeface(@StyleableRes int index, int style) {
        // The font family string is null when the attribute is absent; Typeface.create then gives
        // the default family in the requested style.
        String font = t.getString(index);
        Typeface ret;
        try {
            ret = Typeface.create(font, style);
        } catch (Exception e) {
            // Used only if create throws; an unknown family name usually falls back to default
            // without throwing.
            ret = Typeface.create("sans-serif-light", style);
        }
        return ret;
    }

    public int getColor(@StyleableRes int index, @ColorInt int defaultValue) {
        return t.getColor(index, defaultValue);
    }

    public int getInt(@StyleableRes int index, int defaultValue) {
        return t.getInt(index, defaultValue);
    }

    public String getString(@StyleableRes int index) {
        return t.getString(index);
    }

    public boolean getBoolean(@StyleableRes int index, boolean defaultValue) {
        return t.getBoolean(index, defaultValue);
    }

    public void recycle(){
        t.recycle();
    }
}
