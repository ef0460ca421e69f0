package com.naver.vapp.ui.channeltab.my.setting

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemChannelLeaveBtnBinding

class ChannelLeaveItem(private val onClickLeave: () -> Unit) :
    SimpleBindableItem<ItemChannelLeaveBtnBinding>(R.layout.item_channel_leave_btn) {
    /**
     * Kept on the item, not in the binding, so the state survives rebinding; it starts unchecked
     * on each new item.
     */
    private var checked = false

    override fun bind(viewBinding: ItemChannelLeaveBtnBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.setChecked(checked)
        // The leave button stays disabled until the check icon is toggled on.
        viewBinding.leaveChannelBtn.isEnabled = checked
        viewBinding.checkIv.setOnClickListener {
            checked = !checked
            // Rebinding applies the new checked state to both the check view and the button.
            notifyChanged()
        }
        viewBinding.leaveChannelBtn.setOnClickListener {
            onClickLeave()
        }
    }
}
