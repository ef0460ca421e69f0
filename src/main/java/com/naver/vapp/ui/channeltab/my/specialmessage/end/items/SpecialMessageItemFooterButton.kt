package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemSpecialEndFooterButtonBinding

class SpecialMessageItemFooterButton(
    val viewModel: SpecialMessageFooterButtonViewModel
) : SimpleBindableItem<ItemSpecialEndFooterButtonBinding>(
    R.layout.y8
) {

    /**
     * Binds the view model to the layout, which is expected to wire the button click to
     * emitLinkClick.
     */
    override fun bind(viewBinding: ItemSpecialEndFooterButtonBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.viewModel = viewModel
    }
}
