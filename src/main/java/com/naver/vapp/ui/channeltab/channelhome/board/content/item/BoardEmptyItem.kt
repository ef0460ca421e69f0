package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemBoardPostEmptyBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Placeholder item for an empty board that shows the message from the given string resource id.
 */
class BoardEmptyItem(private val messageResId: Int) : BindableItem<ItemBoardPostEmptyBinding>() {

    override fun bind(viewBinding: ItemBoardPostEmptyBinding, position: Int) {
        viewBinding.messageResId = messageResId
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ItemBoardPostEmptyBinding = ItemBoardPostEmptyBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_board_post_empty
}
