package com.naver.vapp.base.groupie

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Section

class ExpandableSection : Section(), ExpandableItem {
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        // Passes the toggle group down to each direct child that is itself expandable.
        for (i in 0 until groupCount) {
            with(getGroup(i)) {
                if (this is ExpandableItem) {
                    setExpandableGroup(onToggleListener)
                }
            }
        }
    }
}
