package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemChannelhomeFanPostTitleBinding
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel

/**
 * Has no logic of its own: the layout binds directly to the shared ChannelHomeViewModel, which is
 * passed in as the viewModel variable.
 */
class FanPostFilterItem(viewModel: ChannelHomeViewModel) :
    SimpleBindableItem<ItemChannelhomeFanPostTitleBinding>(
        layoutId = R.layout.item_channelhome_fan_post_title,
        bindingVariablesMap = mapOf(BR.viewModel to viewModel)
    )
