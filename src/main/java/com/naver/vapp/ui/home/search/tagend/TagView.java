package com.naver.vapp.ui.home.search.tagend;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Single-line, end-ellipsized tag label. It gets an optional rounded, stroked background from XML
 * attributes.
 */
@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {
    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // These are applied on every constructor path, even when no attributes are given.
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);

        int strokeWidth = 0;
        int strokeColor = 0;
        int solidColor = 0;
        int radius = 0;

        if (attrs != null) {
            // Indices 0 to 3 read radius, solid color, stroke color and stroke width, in the order
            // of the R.styleable.CD entries.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CD, defStyleAttr, defStyleRes);
            try {
                strokeWidth = ta.getDimensionPixelSize(3, 0);
                strokeColor = ta.getColor(2, 0);
                solidColor = ta.getColor(1, 0);
                radius = ta.getDimensionPixelSize(0, 0);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                ta.recycle();
            }
        }

        // If all four values are zero, the view keeps its default background instead of a
        // transparent drawable.
        if (strokeWidth != 0 || strokeColor != 0 || solidColor != 0 || radius != 0) {
            applyBackground(strokeWidth, strokeColor, solidColor, radius);
        }
    }

    public void applyBackground(@Dimension(unit = Dimension.DP) float strokeWidth, @ColorInt int strokeColor, @ColorInt int solidColor, @Dimension(unit = Dimension.DP) float radius) {
        setBackground(createBackground(strokeWidth, strokeColor, solidColor, radius));
    }

    public static Drawable createBackground(@Dimension(unit = Dimension.DP) float strokeWidth, @ColorInt int strokeColor, @ColorInt int solidColor, @Dimension float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        // A stroke is only drawn for a positive width. Values are truncated to int, so 1.7 becomes
        // 1.
        if (strokeWidth > 0) drawable.setStroke((int) strokeWidth, strokeColor);
        drawable.setCornerRadius((int) radius);
        return drawable;
    }
}
