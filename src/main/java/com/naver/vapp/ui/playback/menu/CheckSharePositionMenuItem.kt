package com.naver.vapp.ui.playback.menu

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemCheckSharePositionMenuBinding
import com.naver.vapp.shared.util.TimeUtils

class CheckSharePositionMenuItem(val body: CheckSharePositionMenuItemBody) :
    BottomViewItem<ItemCheckSharePositionMenuBinding>() {
    override fun initializeViewBinding(view: View): ItemCheckSharePositionMenuBinding = ItemCheckSharePositionMenuBinding.bind(view)

    override fun bindItem(viewBinding: ItemCheckSharePositionMenuBinding, position: Int) {
        // body.position is in milliseconds and is shown as a formatted duration.
        viewBinding.currentPosition.text =
            TimeUtils.formatDurationMillis(body.position)
        viewBinding.container.setOnClickListener {
            // The checkbox view holds the toggle state itself, so a rebind does not restore it
            // from body.
            viewBinding.imgChecked.isSelected = !viewBinding.imgChecked.isSelected
            // onCheck gets the state after the toggle: true on the first tap, false on the second.
            body.onCheck(viewBinding.imgChecked.isSelected)
        }
    }

    override fun getLayout(): Int = R.layout.item_check_share_position_menu
}
