/*
 * Builds a horizontal bar in code with two text views: a title that takes the width left over, and
 * a close label sized to its text. setNotice fills in the title and makes a tap on it open the
 * notice's url, if it has one, as a web page. The caller decides what a tap on close does.
 * onMeasure caps the bar's height at maxHeight.
 */
package com.naver.vapp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.remote.data.ChannelNotice;
import com.naver.vapp.ui.common.ActivityUtils;

/**
 * A channel notice bar: the title (a tap opens the notice page) and a close button, at most
 * maxHeight tall.
 */
public class NoticeView extends LinearLayout {
    private final TextView title;
    private final TextView close;
    private final int maxHeight;

    public NoticeView(Context context, int layoutResId, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
        setOrientation(HORIZONTAL);
        title = new TextView(context);
        // Zero width with weight 1 makes the title take whatever width the close label leaves.
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        close = new TextView(context);
        close.setText(R.string.close);
        addView(title);
        addView(close);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    public void setNotice(final ChannelNotice notice) {
        title.setText(notice.title);
        // The listener captures this notice, so a later setNotice replaces both the shown text and
        // the url that a tap opens.
        title.setOnClickListener(v -> {
            if (notice.url != null) {
                ActivityUtils.openWebPage(getContext(), notice.url);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced outright, so the bar can be shorter than maxHeight
        // but never taller; for example, with maxHeight 120 and a parent allowing 300, it measures
        // at most 120.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
