package com.naver.vapp.ui.globaltab.more.store.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 *
 * Custom view for page indicator
 *
 */
public class StorePagesView extends LinearLayout
{
    /**
     * index is zero-based, but it is displayed one-based.
     */
    private int index = 0;
    private int count = 0;

    private TextView pageView;
    private TextView dividerView;
    private TextView countView;

    public StorePagesView(Context context) {
        super(context, null);
        initViews();
    }

    private void initViews()
    {
        // inflate layout resource
        LayoutInflater.from(getContext()).inflate(R.layout.view_store_pages, this, true);

        pageView = findViewById(R.id.page_text);
        countView = findViewById(R.id.count_text);
        dividerView = findViewById(R.id.divider_text);
    }

    public void setIndex(int current) {
        // Indexes at or beyond count are ignored, so setCount must come first; with count 0, even
        // index 0 is ignored.
        if (current >= count) {
            return;
        }
        // set the page index view
        pageView.setText(String.valueOf(current + 1));
        index = current;
    }

    public int getIndex() {
        return index;
    }

    public void setCount(int total) {
        // Resets to the first page, shown as "1", whenever the total changes.
        count = total;
        countView.setText(String.valueOf(total));
        setIndex(0);
    }

    public void setCountTextColor(@ColorInt int color) {
        countView.setTextColor(color);
    }

    public void setDividerColor(@ColorInt int color) {
        dividerView.setTextColor(color);
    }

    public void setPageTextColor(@ColorInt int color) {
        pageView.setTextColor(color);
    }

    public StorePagesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        initViews();
    }

    public StorePagesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
