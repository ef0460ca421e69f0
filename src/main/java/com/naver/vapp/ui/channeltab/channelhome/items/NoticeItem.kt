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
            visibility = if ((expandableGroup?.L() ?: 0) != 0) View.VISIBLE else View.GONE
            expandableGroup?.let {
                // Sync the button state to the group, writing only when it differs.
                if (it.M() != isActivated) {
                    isActivated = it.M()
                }
            }
            setOnClickListener {
                expandableGroup?.run {
                    // Toggle first, then read the new state back so the button matches the group.
                    N()
                    b.foldBtn.isActivated = M()
                }
            }
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
