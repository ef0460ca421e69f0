// Stand-in for the Groupie list library (com.xwray.groupie): a head group followed by child
// groups that show only while the group is expanded. The head is group 0.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpandableGroup extends NestedGroup {

    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded;

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.expanded = isExpanded;
        attach(expandableItem);
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    /** Child groups added under the head, shown or not. */
    public int getChildCount() {
        return children.size();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onToggleExpanded() {
        int start = parent.getItemCount();
        int childRows = childRows(children.size());
        expanded = !expanded;
        if (expanded) {
            notifyItemRangeInserted(start, childRows);
        } else {
            notifyItemRangeRemoved(start, childRows);
        }
        // The head row shows the state, so it is bound again.
        notifyItemRangeChanged(0, start, null);
    }

    public void add(@NonNull Group group) {
        int offset = parent.getItemCount() + childRows(children.size());
        children.add(group);
        attach(group);
        if (expanded) {
            notifyItemRangeInserted(offset, group.getItemCount());
        }
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            add(group);
        }
    }

    @Override
    public int getGroupCount() {
        return 1 + (expanded ? children.size() : 0);
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    private int childRows(int count) {
        int rows = 0;
        for (int i = 0; i < count; i++) {
            rows += children.get(i).getItemCount();
        }
        return rows;
    }
}
