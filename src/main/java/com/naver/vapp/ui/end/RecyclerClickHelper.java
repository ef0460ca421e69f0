/*
 * The constructor hooks each child view as it attaches, giving it a click listener that routes to
 * onClick, and unhooks it on detach; attach() is the only way to build one. Taps that arrive
 * before setOnItemClickListener are dropped.
 */
package com.naver.vapp.ui.end;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a RecyclerView's items with their position and id.
 */
public class RecyclerClickHelper {

    public interface ItemClickListener {
        void onItemClicked(RecyclerView parent, View view, int position, long id);
    }

    private final RecyclerView recyclerView;
    private ItemClickListener listener;

    private RecyclerClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Replaces any click listener already set on the item view itself.
                view.setOnClickListener(RecyclerClickHelper.this::onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static RecyclerClickHelper attach(RecyclerView recyclerView) {
        return new RecyclerClickHelper(recyclerView);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void onClick(View view) {
        if (listener == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int position = holder.getAdapterPosition();
        // NO_POSITION comes while the item is being removed or its adapter data is being updated;
        // such taps are skipped.
        if (position != RecyclerView.NO_POSITION) {
            listener.onItemClicked(recyclerView, view, position, holder.getItemId());
        }
    }
}
