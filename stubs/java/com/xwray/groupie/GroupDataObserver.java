// Stand-in for the Groupie list library (com.xwray.groupie): how a group tells its parent
// that rows changed. Positions are relative to the group that reports them.
package com.xwray.groupie;

public interface GroupDataObserver {

    void onChanged(Group group);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);

    void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload);
}
