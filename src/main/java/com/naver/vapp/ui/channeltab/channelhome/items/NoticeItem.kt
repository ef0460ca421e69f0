package com.naver.vapp.ui.channeltab.channelhome.items

import android.view.View
import androidx.annotation.ColorInt
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemChannelhomeNoticeBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem

internal class NoticeItem(
    @ColorInt
    override var backgroundColor: Int
) : SimpleBindableItem<ItemChannelhomeNoticeBinding>(R.layout.item_channelhome_notice), ExpandableItem, ChannelHomeColorItem {
    private var expandableGroup: ExpandableGroup? = null
    private var expanded = true

    override fun bind(b: ItemChannelhomeNoticeBinding, position: Int) {
        super.bind(b, position)
        b.setBackgroundColor(backgroundColor)
        b.foldBtn.apply {
            // The fold button shows only when the group reports a nonzero count; with no group
            // attached it counts as 0 and stays hidden.
            visibility = if ((expandableGroup?.childCount ?: 0) != 0) View.VISIBLE else View.GONE
            expandableGroup?.let {
                // Sync the button state to the group, writing only when it differs.
                if (it.isExpanded != isActivated) {
                    isActivated = it.isExpanded
                }
            }
            setOnClickListener {
                expandableGroup?.run {
                    // Toggle first, then read the new state back so the button matches the group.
                    onToggleExpanded()
                    b.foldBtn.isActivated = isExpanded
                }
            }
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
