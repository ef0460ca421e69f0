package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Shows a "page / count" indicator, with the page number displayed 1-based.
 */
public class PagesView extends LinearLayout {
    private TextView pageText;
    private TextView countText;
    private TextView dividerText;
    private int count = 0;
    private int index = 0;

    public PagesView(Context context) {
        super(context, null);
        initViews();
    }

    public PagesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        initViews();
    }

    public PagesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.Aj, this, true);
        pageText = (TextView)findViewById(R.id.IF);
        countText = (TextView)findViewById(R.id.Te);
        dividerText = (TextView)findViewById(R.id.Dh);
    }

    public void setIndex(int index) {
        // Indexes at or beyond count are ignored, so the text and the stored index stay unchanged.
        // With count 0, every index is rejected.
        if (index >= count) {
            return;
        }
        // Index 0 is shown as "1".
        pageText.setText(String.valueOf(index + 1));
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Any count change resets the index to 0. If the new count is 0, that reset is rejected and
     * the old page text remains.
     */
    public void setCount(int count) {
        this.count = count;
        countText.setText(String.valueOf(count));
        setIndex(0);
    }

    public void setCountTextColor(@ColorInt int color) {
        countText.setTextColor(color);
    }

    public void setDividerColor(@ColorInt int color) {
        dividerText.setTextColor(color);
    }

    public void setPageTextColor(@ColorInt int color) {
        pageText.setTextColor(color);
    }
}
