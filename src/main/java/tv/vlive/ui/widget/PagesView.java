package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Shows "index+1 / count" using a layout inflated from R.layout.widget_pages.
 */
public class PagesView extends LinearLayout {

    private int count;
    private int index;

    private TextView pageTextView;
    private TextView countTextView;
    private TextView dividerTextView;

    public PagesView(Context context) {
        // This constructor and the three-argument one do not reset count and index here. Field
        // defaults already leave both at 0.
        super(context, null);

        init();
    }
    public PagesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        
        count = 0;
        index = 0;

        init();
    }

    public PagesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_pages, this, true);

        pageTextView = findViewById(R.id.page_text_view);
        countTextView = findViewById(R.id.count_text_view);
        dividerTextView = findViewById(R.id.divider_text_view);
    }

    public int getIndex() {
        return index;
    }

    public void setCount(int count) {
        this.count = count;
        this.countTextView.setText(String.valueOf(count));

        setIndex(0);
    }

    /**
     * Indices at or above count are ignored, so with count 0 every call is a no-op. Negative
     * values are not rejected.
     */
    public void setIndex(int index) {

        if (index >= this.count) return;

        // Shown as 1-based, so index 0 displays "1".
        this.pageTextView.setText(String.valueOf(index + 1));
        this.index = index;
    }

    public void setCountTextColor(@ColorInt int color) {
        countTextView.setTextColor(color);
    }

    public void setDividerColor(@ColorInt int color) {
        dividerTextView.setTextColor(color);
    }

    public void setPageTextColor(@ColorInt int color) {
        pageTextView.setTextColor(color);
    }

}
