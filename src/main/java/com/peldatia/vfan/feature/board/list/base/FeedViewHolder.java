package com.peldatia.vfan.feature.board.list.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * T is the slice type that bind receives. The default bind and recycle do nothing, so divider and
 * empty rows need no subclass.
 */
public class FeedViewHolder<T> extends RecyclerView.ViewHolder {
    protected FeedRecyclerAdapter.FeedActionListener listener;

    public FeedViewHolder(final View view) {
        super(view);
        // The listener is read when the click happens, not captured, so setListener can be called
        // after construction. getAdapterPosition may be NO_POSITION while a change is pending.
        view.setOnClickListener(v -> {
            if (null != listener) {
                listener.onItemClick(getAdapterPosition(), v);
            }
        });
        view.setOnLongClickListener(v -> {
            if (null != listener) {
                return listener.onItemLongClick(getAdapterPosition(), v);
            }
            return false;
        });
    }

    protected boolean isSelectable() {
        return listener != null && listener.canSelect();
    }

    /**
     * provide the data to view components.
     *
     * @param t
     */
    public void bind(T t) {
    };

    public void setListener(FeedRecyclerAdapter.FeedActionListener listener) {
        this.listener = listener;
    }

    public void recycle() {
    };

}
