package com.naver.vapp.ui.channeltab.channelhome.board.option.move

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostMoveSpaceBinding
import com.xwray.groupie.viewbinding.BindableItem

class PostMoveSpaceItem : BindableItem<ItemPostMoveSpaceBinding>() {
    override fun getLayout() = R.layout.item_post_move_space

    /**
     * The spacer has no data to bind; it only adds vertical space after a group.
     */
    override fun bind(viewBinding: ItemPostMoveSpaceBinding, position: Int) {
    }

    public override fun initializeViewBinding(view: View): ItemPostMoveSpaceBinding {
        return ItemPostMoveSpaceBinding.bind(view)
    }
}
