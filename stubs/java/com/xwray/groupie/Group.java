// Stand-in for the Groupie list library (com.xwray.groupie), written from this app's callers:
// a group is one or more list rows that an adapter or a parent group shows in order.
package com.xwray.groupie;

public interface Group {

    /** Rows this group shows now. */
    int getItemCount();

    /** The row at a position inside this group. */
    Item getItem(int position);

    /** Position of the row inside this group, or -1. */
    int getPosition(Item item);

    /** The parent (adapter or group) that is told when rows change. */
    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
