package com.naver.vapp.ui.channeltab.writing.dragdrop;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.model.vfan.post.DragDropItemViewType;
import com.naver.vapp.model.vfan.post.feature.DragDropItem;
import com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder.DragDropBaseViewHolder;
import com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder.DragDropViewHolderFactory;
import com.naver.vapp.ui.post.base.PostBody;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the items of the editable list; positions map straight to indexes in items, and every
 * change sends the matching notify call.
 */
public class DragDropRecyclerViewAdapter extends RecyclerView.Adapter<DragDropBaseViewHolder> implements ItemTouchHelperAdapter {
    /**
     * local vars
     */
    private ArrayList<DragDropItem> items = new ArrayList<>();
    private OnDragDropItemClickListener itemClickListener;
    private DragDropRecyclerView recyclerView;
    private ItemViewDecorator itemViewDecorator;

    public interface OnDragDropItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewholder, int position);

        void onItemViewClick(View v, int position);
        void onItemSelected(boolean  isSelected, int position);
        void onItemAdd();
    }

    public interface ItemViewDecorator {
        int getTopSpacing();

        int getBottomSpacing();
    }


    /**
     * constructor
     */
    public DragDropRecyclerViewAdapter(DragDropRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    /**
     * methods
     */

    public void addItem(DragDropItem item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        items.add(item);
        notifyItemInserted(getItemsSize() - 1);
    }

    public void addItems(ArrayList<DragDropItem> list) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public int getItemsSize() {
        if (this.items == null) return 0;
        int result = items.size();
        // A list size can never be negative, so this check never changes the result.
        if (result < 0) result = 0;
        return result;
    }

    public DragDropItem getItem(int position) {
        if (this.items == null || position < 0) return null;
        return this.items.get(position);
    }

    public int indexOfItem(DragDropItem dragDropItem) {
        if (null == this.items
                || dragDropItem == null) return -1;

        return this.items.indexOf(dragDropItem);
    }

    public ArrayList<DragDropItem> getItems() {
        return this.items;
    }

    public DragDropItem findItemByViewType(DragDropItemViewType editViewType) {

        switch (editViewType) {
            case POST_DUMMY:
                // Returns the first matching item in list order, or null when none matches.
                for (DragDropItem item : items) {
                    if (editViewType.equals(item.getEditViewType())) {
                        return item;
                    }
                }
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final DragDropBaseViewHolder holder, int position) {
        // 핸들러 숨김
        holder.setHandleVisible(false);
        // 아이템을 바인딩한다.
        DragDropItem item = items.get(position);
        holder.itemView.setTag(item);
     
        holder.bind(item);

    }

    @Override
    @NotNull
    public DragDropBaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        DragDropBaseViewHolder viewHolder = DragDropViewHolderFactory.createViewHolder(parent, viewType);

        // 아이템 클릭 리스너를 등록해준다.
        if (itemClickListener != null) {
            viewHolder.setItemClickListener(itemClickListener);
        }

        // 아이템 뷰 decorator 설정
        if (this.itemViewDecorator != null) {
            viewHolder.setItemViewDecorator(this.itemViewDecorator);
        }
        return viewHolder;
    }

    public void removeItemAt(int position) {
        removeItemAndNotify(position, true);
    }

    public void removeItemAndNotify(int position, boolean needNotify) {
        if (this.items == null) return;

        items.remove(position);

        if (needNotify) {
            notifyItemRemoved(position);
        }
    }

    public void removeItemByViewType(DragDropItemViewType viewType) {
        if (this.items == null) return;

        DragDropItem target = findItemByViewType(viewType);
        int index = items.indexOf(target);
        if (index < 0) return;

        items.remove(index);
        // The notify uses the index found before removal; removing first would make it stale.
        notifyItemRemoved(index);
    }

    public void removeItem(DragDropItem target) {
        if (this.items == null) return;

        int index = items.indexOf(target);

        items.remove(target);
        notifyItemRemoved(index);
    }

    public void setItemViewDecorator(ItemViewDecorator decorator) {
        this.itemViewDecorator = decorator;
    }

    public void setItems(ArrayList<DragDropItem> items) {
        // The list is kept as given, not copied, so outside changes to it show up here without a
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnDragDropItemClickListener listener) {
        this.itemClickListener = listener;
    }
    /**
     * methods - ItemTouchHelperAdapter
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // an empty body at the top or the dummy item at the end blocks the move
        if (toPosition == 0) {
            if (getItem(toPosition) instanceof PostBody) {
                PostBody item = (PostBody) getItem(toPosition);
                if (item.getText() == null || item.getText().length() == 0) {
                    return false;
                }
            }
        } else if (toPosition == getItemsSize() - 1) {
            // The last index is where the trailing dummy item sits.
            if (getItem(toPosition) instanceof PostDummyItem) {
                return false;
            }
        }

        // Swapping one step at a time keeps each notifyItemMoved in step with the list, so items
        // between from and to shift by one.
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
        // Always returns false, even after the items have been moved.
        return false;
    }


    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items with no edit view type get type -1, which the view holder factory must handle.
        int type = -1;

        if (items.get(position) != null
                && items.get(position).getEditViewType() != null) {
            type = items.get(position).getEditViewType().ordinal();
        }

        return type;
    }

    public void insertItem(int index, DragDropItem item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // A null item is skipped so no empty entry is added to the list.
        if (item == null) return;
        this.items.add(index, item);
        notifyItemInserted(index);
    }

}
