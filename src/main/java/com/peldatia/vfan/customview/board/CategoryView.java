package com.peldatia.vfan.customview.board;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One category tab of FeedCategoryScrollView: a text label (the localized category name) that
 * carries its FanCategoryType code. The code is set with setCategory, or given in the layout as the
 * view's android:tag.
 */
public class CategoryView extends AppCompatTextView {
    private String category;

    public CategoryView(Context context) {
        super(context);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getCategory() {
        if (category == null && getTag() instanceof String) {
            return ((String) getTag()).toUpperCase();
        }
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
