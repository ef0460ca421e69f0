package com.naver.vapp.ui.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.naver.vapp.R;

@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {
    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public TagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        int borderWidth = 0, borderColor = 0, backgroundColor = 0, radius = 0;

        // Tags always show on one line and are cut with an ellipsis at the end.
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagView, defStyleAttr, defStyleRes);
            try {
                borderWidth = a.getDimensionPixelSize(R.styleable.TagView_tagViewStrokeWidth, borderWidth);
                borderColor = a.getColor(R.styleable.TagView_tagViewStrokeColor, borderColor);
                backgroundColor = a.getColor(R.styleable.TagView_tagViewFillColor, backgroundColor);
                radius = a.getDimensionPixelSize(R.styleable.TagView_tagViewCornerRadius, radius);
            } finally {
                a.recycle();
            }
        }
        // The background is only replaced when at least one style attribute is non-zero; otherwise
        // the one from the theme or XML stays.
        if (borderWidth != 0 || borderColor != 0 || backgroundColor != 0 || radius != 0) {
            setTagStyle(borderWidth, borderColor, backgroundColor, radius);
        }
    }

    public void setTagStyle(float borderWidth, int borderColor, int backgroundColor, float radius) {
        setBackground(createBackground(borderWidth, borderColor, backgroundColor, radius));
    }

    public static Drawable createBackground(float borderWidth, int borderColor, int backgroundColor, float radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        // A stroke is only added for a positive width, and the width is truncated to whole pixels.
        if (borderWidth > 0) {
            bg.setStroke((int) borderWidth, borderColor);
        }
        // The radius is truncated to an int before it is applied.
        bg.setCornerRadius((int) radius);
        return bg;
    }
}
