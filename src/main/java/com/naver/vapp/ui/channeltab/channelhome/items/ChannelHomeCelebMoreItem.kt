package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemChannelhomeCelebMoreBinding

class ChannelHomeCelebMoreItem(
    private val loadMore: () -> Unit
) : SimpleBindableItem<ItemChannelhomeCelebMoreBinding>(
    layoutId = R.layout.B6
) {
    override fun bindView(viewBinding: ItemChannelhomeCelebMoreBinding, position: Int) {
        super.bindView(viewBinding, position)
        // Sets the click listener on every bind so the current loadMore callback replaces the one
        // from an earlier bind.
        viewBinding.moreIv.setOnClickListener {
            loadMore()
        }
    }
}
