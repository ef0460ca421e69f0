package com.naver.vapp.ui.channeltab.channelhome.board.option.move

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostMoveHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * 게시판 선택창의 헤더 영역으로 쓰일 아이템.
 */
class PostMoveHeaderItem : BindableItem<ItemPostMoveHeaderBinding>() {
    override fun getLayout() = R.layout.item_post_move_header

    /**
     * The header has no data to bind; its layout is static.
     */
    override fun bind(viewBinding: ItemPostMoveHeaderBinding, position: Int) {
    }

    public override fun initializeViewBinding(view: View): ItemPostMoveHeaderBinding {
        return ItemPostMoveHeaderBinding.bind(view)
    }
}
