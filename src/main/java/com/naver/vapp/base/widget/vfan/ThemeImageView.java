package com.naver.vapp.base.widget.vfan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ThemeImageView extends AppCompatImageView {

    public ThemeImageView(Context context) {
        super(context);
    }

    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyTheme(attrs);
    }

    public ThemeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyTheme(attrs);
    }

    /**
     * attrs is unused; this only clears any color filter on the current drawable and sets the
     * drawable again.
     */
    public void applyTheme(AttributeSet attrs) {
        Drawable drawable = getDrawable();

        if (null != drawable) {
            drawable.setColorFilter(null);
            setImageDrawable(drawable);
        }
    }
}
