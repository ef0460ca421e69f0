package com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.writing.dragdrop.DragDropRecyclerViewAdapter;
import com.naver.vapp.ui.channeltab.writing.dragdrop.ItemTouchHelperViewHolder;

/**
 * Base holder for draggable post items; clicks on the whole item are reported with false, and a
 * click through onClick also shows the drag handle.
 */
public abstract class DragDropBaseViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {
    public DragDropRecyclerViewAdapter.OnDragDropItemClickListener itemClickListener;
    public View.OnClickListener rootClickListener;
    public DragDropRecyclerViewAdapter.ItemViewDecorator itemViewDecorator;

    public DragDropBaseViewHolder(View itemView) {
        super(itemView);
        rootClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, so it is correct even after items have
                    // moved.
                    itemClickListener.onItemSelected(false, getAdapterPosition());
                }
            }
        };

        itemView.setOnClickListener(rootClickListener);
        // A thumbnail view is optional; layouts that lack it get no thumbnail listener.
        View thumbView = itemView.findViewById(R.id.iW);
        if (thumbView != null) {
            // thumbClickListener is already set here, because field initializers run before the
            // constructor body.
            thumbView.setOnClickListener(thumbClickListener);
        }
    }

    public void bind(Object item) {

    }

    public abstract void setHandleVisible(boolean visible);

    @Override
    public void onItemSelected() {
        itemView.setAlpha(0.8f);
    }

    public void setItemViewDecorator(DragDropRecyclerViewAdapter.ItemViewDecorator itemViewDecorator) {
        this.itemViewDecorator = itemViewDecorator;
    }

    public void setItemClickListener(DragDropRecyclerViewAdapter.OnDragDropItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        setHandleVisible(true);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, getAdapterPosition());
        }
    }

    /**
     * Subclasses override these to refuse being a drop target or being dragged.
     */
    public boolean canDrop() {
        return true;
    }

    public boolean canDrag() {
        return true;
    }

    @Override
    public void onItemClear() {
        itemView.setAlpha(1.0f);
    }

    public View.OnClickListener thumbClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemViewClick(v, getAdapterPosition());
            }
        }
    };
}
