// Stand-in for the Groupie list library (com.xwray.groupie): a group made of child groups
// shown one after another. It passes its children's changes on to its parent, with the
// positions moved by the rows of the children before them.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public abstract class NestedGroup implements Group {

    private GroupDataObserver parentObserver;

    private final GroupDataObserver childObserver = new GroupDataObserver() {
        @Override
        public void onChanged(Group group) {
            if (parentObserver != null) {
                parentObserver.onChanged(NestedGroup.this);
            }
        }

        @Override
        public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
            int offset = getItemCountBeforeGroup(group);
            if (offset >= 0) {
                notifyItemRangeInserted(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
            int offset = getItemCountBeforeGroup(group);
            if (offset >= 0) {
                notifyItemRangeRemoved(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
            int offset = getItemCountBeforeGroup(group);
            if (offset >= 0) {
                notifyItemRangeChanged(offset + positionStart, itemCount, payload);
            }
        }
    };

    /** Child groups shown now. */
    public abstract int getGroupCount();

    @NonNull
    public abstract Group getGroup(int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += getGroup(i).getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int remaining = position;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int count = group.getItemCount();
            if (remaining < count) {
                return group.getItem(remaining);
            }
            remaining -= count;
        }
        throw new IndexOutOfBoundsException("No row " + position + " in a group of " + getItemCount());
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int offset = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) {
                return offset + position;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        parentObserver = observer;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        if (parentObserver == observer) {
            parentObserver = null;
        }
    }

    /** Rows shown before the child, or -1 when the child is not shown now. */
    int getItemCountBeforeGroup(Group child) {
        int offset = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            if (group == child) {
                return offset;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    /** Tells the parent that this whole group changed, so its rows are bound again. */
    public void notifyChanged() {
        if (parentObserver != null) {
            parentObserver.onChanged(this);
        }
    }

    void attach(Group child) {
        child.registerGroupDataObserver(childObserver);
    }

    void detach(Group child) {
        child.unregisterGroupDataObserver(childObserver);
    }

    void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (parentObserver != null && itemCount > 0) {
            parentObserver.onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (parentObserver != null && itemCount > 0) {
            parentObserver.onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (parentObserver != null && itemCount > 0) {
            parentObserver.onItemRangeChanged(this, positionStart, itemCount, payload);
        }
    }
}
