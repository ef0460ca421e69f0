// Stand-in for the Groupie list library (com.xwray.groupie): the head row of an
// ExpandableGroup, which is handed the group so that it can toggle it.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {

    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
