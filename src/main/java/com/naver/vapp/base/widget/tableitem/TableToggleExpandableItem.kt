package com.naver.vapp.base.widget.tableitem

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem

/**
 * Toggle row that heads an ExpandableGroup: switching it on opens the rows under it, switching it
 * off closes them.
 */
class TableToggleExpandableItem(
    title: String?,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) : TableToggleItem(title = title, isChecked = isChecked, onCheckedChange = onCheckedChange), ExpandableItem {

    private var expandableGroup: ExpandableGroup? = null

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun onToggled(isOn: Boolean) {
        expandableGroup?.let {
            if (it.isExpanded != isOn) it.onToggleExpanded()
        }
    }
}
