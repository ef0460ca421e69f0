/*
 * Serves a ListView exactly one row, an EmptyStateView sized to at least the given height. The
 * message and icon resource ids are kept as fields, and each setter asks the list to redraw the
 * row. A click on the row goes to the listener given at construction.
 */
package com.naver.vapp.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.vapp.ui.widget.EmptyStateView;

/**
 * A list adapter of one row, an EmptyStateView of the given height; a tap on it goes to the
 * click listener.
 */
public class EmptyStateAdapter extends BaseAdapter {
    private final Context context;
    private final int height;
    private final View.OnClickListener clickListener;
    /**
     * 0 means no message set, so getView then leaves the view's own message.
     */
    private int messageResId;
    private int iconResId;

    public EmptyStateAdapter(Context context, int height, View.OnClickListener clickListener) {
        this.context = context;
        this.height = height;
        this.clickListener = clickListener;
    }

    public void setMessage(int resId) {
        messageResId = resId;
        notifyDataSetChanged();
    }

    public void setIcon(int resId) {
        iconResId = resId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already an EmptyStateView; anything else is
        // replaced.
        EmptyStateView view = convertView instanceof EmptyStateView ? (EmptyStateView) convertView : new EmptyStateView(context);
        view.setMinimumHeight(height);
        if (messageResId != 0) {
            view.setMessage(messageResId);
        }
        // Unlike the message, the icon is applied even when it is 0, so EmptyStateView's handling
        // of 0 decides what shows.
        view.setIcon(iconResId);
        view.setOnClickListener(clickListener);
        return view;
    }
}
