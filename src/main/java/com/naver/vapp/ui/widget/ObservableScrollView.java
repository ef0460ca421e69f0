package com.naver.vapp.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that passes each scroll change to one listener, if one is set.
 */
public class ObservableScrollView extends ScrollView {
    public interface OnScrollChangeListener {
        void notifyScrolled(int x, int y, int oldX, int oldY);
    }

    private OnScrollChangeListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ObservableScrollView(Context context,
                                AttributeSet attrs,
                                int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The listener runs after the super call, so the view's scroll state already holds the new
     * position; the old values allow computing deltas.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (null != scrollListener) {
            scrollListener.notifyScrolled(x, y, oldX, oldY);
        }
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops notifications.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
