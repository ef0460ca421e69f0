package com.peldatia.vfan.feature.board.write.dragdrop;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.entity.board.PostBody;
import com.peldatia.vfan.feature.board.write.entity.DragDropItem;
import com.peldatia.vfan.feature.board.write.entity.DragDropItemViewType;
import com.peldatia.vfan.feature.board.write.entity.PostDummyItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the items shown in a DragDropRecyclerView and performs item moves, inserts and removals
 * with matching change notifications.
 */
public class DragDropRecyclerViewAdapter extends RecyclerView.Adapter<DragDropViewHolderFactory.DragDropBaseViewHolder> implements ItemTouchHelperAdapter {

    private ArrayList<DragDropItem> items = new ArrayList<>();
    private DragDropRecyclerView recyclerView;
    private OnDragDropItemClickListener itemClickListener;
    private ItemViewDecorator itemViewDecorator;

    public DragDropRecyclerViewAdapter(DragDropRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(DragDropViewHolderFactory.DragDropBaseViewHolder holder, int position) {
        holder.setOutlineVisible(false);
        DragDropItem item = items.get(position);

        // Binding during a drag dims the item at the drag origin to 0.2 alpha; all others get full
        // alpha back, because holders are recycled.
        if (recyclerView != null && recyclerView.draggingHelper != null && recyclerView.draggingHelper.isDragging() && recyclerView.draggingHelper.getFromPosition() == position) {
            holder.itemView.setAlpha(0.2f);
        } else {
            holder.itemView.setAlpha(1.f);
        }
        holder.itemView.setTag(item);
        holder.bind(item);
    }

    public ArrayList<DragDropItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void removeItem(DragDropItem removeItem) {
        if (this.items == null) {
            return;
        }
        // The index is read before removal, because afterwards it would point to the next item.
        int position = this.items.indexOf(removeItem);
        this.items.remove(removeItem);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) != null ? items.get(position).getEditViewType().ordinal() : -1;
    }

    public void removeItemOfType(DragDropItemViewType dragDropItemViewType) {
        if (this.items == null) {
            return;
        }

        // Only POST_DUMMY can be found; for any other type, or when no dummy exists, indexOf
        // returns -1 and nothing is removed.
        int position = this.items.indexOf(findItemOfType(dragDropItemViewType));
        if (position < 0) {
            return;
        }

        this.items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public DragDropViewHolderFactory.DragDropBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DragDropViewHolderFactory.DragDropBaseViewHolder createdViewHolder = DragDropViewHolderFactory.createViewHolder(parent, viewType);
        if (itemClickListener != null) {
            createdViewHolder.setListener(itemClickListener);
        }
        if (itemViewDecorator != null) {
            createdViewHolder.setItemDecorator(itemViewDecorator);
        }
        return createdViewHolder;
    }

    public int indexOfItem(DragDropItem item) {
        if(this.items == null || item == null) {
            return -1;
        }
        return this.items.indexOf(item);
    }

    public int getLastPosition() {
        if(this.items == null) {
            return 0;
        }
        int size = this.items.size() - 1;
        // Returns 0 for both an empty list and a single item, so callers cannot tell them apart by
        // this value.
        return size >= 0 ? size : 0;
    }

    public void addItem(DragDropItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        // Notifies at the new last index, which is the slot just appended.
        notifyItemInserted(getLastPosition());
    }

    public void insertItem(int position, DragDropItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (item == null) {
            return;
        }
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItemAt(int position, boolean notifyChange) {
        if (items == null) {
            return;
        }

        // With notifyChange false the caller must notify the adapter itself, or the view goes out
        // of sync.
        items.remove(position);
        if (notifyChange) {
            notifyItemRemoved(position);
        }
    }

    public void removeItemAt(int position) {
        removeItemAt(position, true);
    }

    public void addItems(ArrayList<DragDropItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public DragDropItem getItem(int removePosition) {
        if(items == null || removePosition < 0) {
            return null;
        }
        return items.get(removePosition);
    }


    public DragDropItem findItemOfType(DragDropItemViewType itemViewType) {
        switch (itemViewType) {
            case POST_DUMMY:
                for (DragDropItem item : items) {
                    if (itemViewType.equals(item.getEditViewType())) {
                        return item;
                    }
                }

                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Refuses to move onto the first slot while it holds a PostBody with null or empty text,
        // and onto the last slot when it holds the PostDummyItem.
        if (toPosition == 0) {
            if (getItem(toPosition) instanceof PostBody){
                PostBody postBody = (PostBody) getItem(toPosition);
                if((postBody).getText() == null || postBody.getText().length() == 0) {
                    return false;
                }
            }
        } else if (toPosition ==  getLastPosition()) {
            if (getItem(toPosition) instanceof PostDummyItem) {
                return false;
            }
        }
        // Moves one neighbor swap at a time, so each step has its own move notification and
        // in-between items animate one slot.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {

                Collections.swap(items, i, i + 1);
                notifyItemMoved(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
                notifyItemMoved(i, i - 1);
            }
        }
        // Always returns false, even after items have moved.
        return false;
    }

    public void setItemClickListener(OnDragDropItemClickListener richEditItemClickListener) {
        this.itemClickListener = richEditItemClickListener;
    }

    public void setItemViewDecorator(ItemViewDecorator itemViewDecorator) {
        this.itemViewDecorator = itemViewDecorator;
    }

    public interface OnDragDropItemClickListener {
        void onItemClick(View item, int position);
        void onItemHolderClick(RecyclerView.ViewHolder item, int position);

        void onEmptyAreaClick();

        void onSelectionChanged(boolean isChecked, int position);
    }

    public interface ItemViewDecorator {
        int getTopPadding();

        int getBottomPadding();
    }
}
