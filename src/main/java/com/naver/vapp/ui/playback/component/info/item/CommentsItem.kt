package com.naver.vapp.ui.playback.component.info.item

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewCommentsItemBinding

class CommentsItem(
    private val itemData: CommentsItemData
) : SimpleBindableItem<ViewCommentsItemBinding>(R.layout.We) {

    override fun bind(viewBinding: ViewCommentsItemBinding, position: Int) {
        // The item data is set before super.bind so the binding has it when the base class binds.
        viewBinding.setItem(itemData)
        super.bind(viewBinding, position)
    }
}
