package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.feature.board.detail.PostViewHandler;

/**
 * Base holder of the post detail list. T is the item type that bind receives. The default bind,
 * onRecycled and onDetached do nothing, so footer and divider rows need no subclass; subclasses
 * report clicks to the handler set by the adapter.
 */
public class PostViewHolder<T> extends RecyclerView.ViewHolder {
    protected PostViewHandler handler;

    public PostViewHolder(View itemView) {
        super(itemView);
    }

    public void setHandler(PostViewHandler handler) {
        this.handler = handler;
    }

    /**
     * provide the data to view components.
     */
    public void bind(T t) {
    }

    /**
     * Called when the holder's view leaves the window.
     */
    public void onRecycled() {
    }

    /**
     * Called by the adapter when the holder's view is attached to the window.
     */
    public void onDetached() {
    }
}
