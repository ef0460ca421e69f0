// Stand-in for the Groupie list library (com.xwray.groupie): a RecyclerView adapter that
// shows a list of groups as rows. Each row's item names its layout, makes its view holder
// and binds it; groups report their changes, which reach the RecyclerView as range events.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lays its groups end to end as adapter rows. A row is found by walking the top-level groups and
 * subtracting each one's row count, and a group's range events are shifted by the rows of the
 * groups before it. The item last asked for its view type is the one that makes the view holder
 * for that type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    private int spanCount = 1;
    private Item lastItemForViewType;

    private final GroupDataObserver observer = new GroupDataObserver() {
        @Override
        public void onChanged(Group group) {
            // Any whole-group change rebinds the entire list here, whereas Groupie's adapter
            // notifies only that group's range of rows.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
            int offset = rowsBefore(group);
            // An event is passed on only when the group is one of the top-level groups; otherwise
            // it is dropped.
            if (offset >= 0) {
                notifyItemRangeInserted(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
            int offset = rowsBefore(group);
            if (offset >= 0) {
                notifyItemRangeRemoved(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
            int offset = rowsBefore(group);
            if (offset >= 0) {
                notifyItemRangeChanged(offset + positionStart, itemCount, payload);
            }
        }
    };

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (position < 0 || position >= rowCount()) {
                return spanCount;
            }
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item item = getItem(position);
        if (holder.item != null && holder.item != item) {
            holder.item.unbind(holder);
        }
        holder.item = item;
        // Only holder, position and payloads reach bind; Groupie's adapter also passes its item
        // click and long-click listeners, which this stub does not have.
        item.bind(holder, position, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        if (holder.item != null) {
            holder.item.unbind(holder);
            holder.item = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        if (holder.item != null) {
            holder.item.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        if (holder.item != null) {
            holder.item.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public int getItemCount() {
        return rowCount();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        lastItemForViewType = item;
        return item.getViewType();
    }

    @NonNull
    public Item getItem(int position) {
        int remaining = position;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (remaining < count) {
                return group.getItem(remaining);
            }
            remaining -= count;
        }
        throw new IndexOutOfBoundsException("No row " + position + " of " + rowCount());
    }

    public int getAdapterPosition(@NonNull Item item) {
        int offset = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return offset + position;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    public int getAdapterPosition(@NonNull Group group) {
        int offset = rowsBefore(group);
        if (offset >= 0) {
            return offset;
        }
        if (group instanceof Item) {
            return getAdapterPosition((Item) group);
        }
        // A group nested in another one starts where its first row is.
        return group.getItemCount() > 0 ? getAdapterPosition(group.getItem(0)) : -1;
    }

    /** Top-level groups. */
    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getTopLevelGroup(int index) {
        return groups.get(index);
    }

    /** The top-level group that shows the row at an adapter position. */
    @NonNull
    public Group getGroupAtAdapterPosition(int position) {
        int remaining = position;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (remaining < count) {
                return group;
            }
            remaining -= count;
        }
        throw new IndexOutOfBoundsException("No row " + position + " of " + rowCount());
    }

    public void add(@NonNull Group group) {
        add(groups.size(), group);
    }

    public void add(int index, @NonNull Group group) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += groups.get(i).getItemCount();
        }
        groups.add(index, group);
        group.registerGroupDataObserver(observer);
        notifyItemRangeInserted(offset, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int offset = rowCount();
        int count = 0;
        for (Group group : newGroups) {
            groups.add(group);
            group.registerGroupDataObserver(observer);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(offset, count);
    }

    public void remove(@NonNull Group group) {
        int offset = rowsBefore(group);
        if (offset < 0) {
            return;
        }
        groups.remove(group);
        group.unregisterGroupDataObserver(observer);
        notifyItemRangeRemoved(offset, group.getItemCount());
    }

    public void removeAll(@NonNull Collection<? extends Group> toRemove) {
        for (Group group : toRemove) {
            remove(group);
        }
    }

    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(observer);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the groups, telling the RecyclerView only what differs: rows are the same row
     * when view type and id match, and unchanged when they are equal.
     */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        final List<Item> oldItems = rowsOf(groups);
        final List<Item> newItems = rowsOf(newGroups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Item oldItem = oldItems.get(oldPosition);
                Item newItem = newItems.get(newPosition);
                return oldItem.getViewType() == newItem.getViewType() && oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).equals(newItems.get(newPosition));
            }
        });
        for (Group group : groups) {
            group.unregisterGroupDataObserver(observer);
        }
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) {
            group.registerGroupDataObserver(observer);
        }
        diff.dispatchUpdatesTo(this);
    }

    private int rowCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    private int rowsBefore(Group target) {
        int offset = 0;
        for (Group group : groups) {
            if (group == target) {
                return offset;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    private static List<Item> rowsOf(Collection<? extends Group> groups) {
        List<Item> rows = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                rows.add(group.getItem(i));
            }
        }
        return rows;
    }

    private Item itemForViewType(int viewType) {
        if (lastItemForViewType != null && lastItemForViewType.getViewType() == viewType) {
            return lastItemForViewType;
        }
        for (int i = 0; i < rowCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("No item has view type " + viewType);
    }
}
