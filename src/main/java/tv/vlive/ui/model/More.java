package tv.vlive.ui.model;

import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

/**
 * Row model for the loading "more" indicator. value holds a color int and defaults to 0.
 */
public class More {
    @ColorInt
    public int value = 0;

    /**
     * Data binding adapter for the moreBackgroundColor attribute on a RelativeLayout.
     */
    @BindingAdapter("moreBackgroundColor")
    public static void setMoreBackgroundColor(RelativeLayout layout, @ColorInt int color) {
        layout.setBackgroundColor(color);
    }

    public More() {}

    public More(@ColorInt int color) {
        this.value = color;
    }
}
