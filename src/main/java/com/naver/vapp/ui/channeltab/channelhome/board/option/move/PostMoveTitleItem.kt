package com.naver.vapp.ui.channeltab.channelhome.board.option.move

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostMoveTitleBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Binds the whole item to the layout's data-binding variable, so the title text comes from
 * groupTitle through the layout expression.
 */
class PostMoveTitleItem(val groupTitle: String) : BindableItem<ItemPostMoveTitleBinding>() {
    override fun bind(viewBinding: ItemPostMoveTitleBinding, position: Int) {
        viewBinding.item = this
        // Flushes the binding now so a recycled row never shows the previous title for a frame.
        viewBinding.executePendingBindings()
    }

    override fun getLayout(): Int = R.layout.item_post_move_title

    override fun initializeViewBinding(view: View): ItemPostMoveTitleBinding {
        return ItemPostMoveTitleBinding.bind(view)
    }
}
