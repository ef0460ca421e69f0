package com.naver.vapp.ui.channeltab.channelhome.about.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemChannelAboutTopMembersMoreBinding
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel

/**
 * Footer below the top members list. showMore and the view model are passed straight to data
 * binding, so the layout handles the display and the click.
 */
class AboutTopMembersMoreItem(
    viewModel: ChannelAboutViewModel,
    showMore: Boolean
) : SimpleBindableItem<ItemChannelAboutTopMembersMoreBinding>(
    R.layout.q6,
    // keys are data binding variable ids
    mutableMapOf(
        119 to showMore,
        142 to viewModel
    )
)
