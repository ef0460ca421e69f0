// Stand-in for the Groupie list library (com.xwray.groupie): an ordered list of child
// groups that can grow and shrink while it is shown.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {

    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    public Section(@NonNull Collection<? extends Group> children) {
        addAll(children);
    }

    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    public void add(int index, @NonNull Group group) {
        int offset = rowsBefore(index);
        children.add(index, group);
        attach(group);
        notifyItemRangeInserted(offset, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        int offset = rowsBefore(children.size());
        int count = 0;
        for (Group group : groups) {
            children.add(group);
            attach(group);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(offset, count);
    }

    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        int offset = rowsBefore(index);
        children.remove(index);
        detach(group);
        notifyItemRangeRemoved(offset, group.getItemCount());
    }

    @Override
    public int getGroupCount() {
        return children.size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return children.get(position);
    }

    private int rowsBefore(int index) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += children.get(i).getItemCount();
        }
        return offset;
    }
}
