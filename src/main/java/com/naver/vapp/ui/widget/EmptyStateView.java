package com.naver.vapp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon over a message, filling a list that has nothing to show; a tap retries.
 */
public class EmptyStateView extends LinearLayout {

    public interface RetryListener {
        void onRetry(EmptyStateView view);
    }

    private final ImageView icon;
    private final TextView message;

    public EmptyStateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(icon);
        addView(message);
    }

    public void setMessage(int resId) {
        message.setText(resId);
    }

    public void setIcon(int resId) {
        if (resId == 0) {
            icon.setVisibility(GONE);
        } else {
            icon.setImageResource(resId);
            icon.setVisibility(VISIBLE);
        }
    }

    public void setRetryListener(final RetryListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onRetry(EmptyStateView.this));
    }
}
