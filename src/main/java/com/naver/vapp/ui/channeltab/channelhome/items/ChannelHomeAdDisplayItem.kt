package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.widget.ad.AdDisplayViewModel
import com.naver.vapp.databinding.ItemChannelhomeAdDisplayBinding

class ChannelHomeAdDisplayItem(
    val style: ChannelHomeAdStyle,
    val viewModel: AdDisplayViewModel
) : SimpleBindableItem<ItemChannelhomeAdDisplayBinding>(R.layout.item_channelhome_ad_display) {
    override fun getTag(): String = "item_ad_display"

    /**
     * Sets both binding variables before executePendingBindings, so the layout binds with view
     * model and style together on this call.
     */
    override fun bind(viewBinding: ItemChannelhomeAdDisplayBinding, position: Int) {
        with(viewBinding) {
            adDisplayViewModel = viewModel
            channelHomeAdStyle = style
            executePendingBindings()
        }
    }
}
