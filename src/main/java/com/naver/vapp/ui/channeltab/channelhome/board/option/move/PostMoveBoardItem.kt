package com.naver.vapp.ui.channeltab.channelhome.board.option.move

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostMoveBoardBinding
import com.naver.vapp.model.board.Board
import com.xwray.groupie.viewbinding.BindableItem

/**
 * 채널의 전체 게시판 중, 게시글을 이동할 게시판 하나를 보여주는 아이템.
 * 최대 한 개 까지만 선택할 수 있다.
 */
class PostMoveBoardItem(
    board: Board,
    block: (selectedBoard: Board, isSelected: Boolean) -> Unit
) : BindableItem<ItemPostMoveBoardBinding>() {
    /**
     * The view model outlives bindings, so the checked state survives view recycling.
     */
    val viewModel = PostMoveBoardViewModel(board, block)
    override fun getLayout() = R.layout.item_post_move_board
    /**
     * Pending bindings run immediately so the recycled view shows this item's state before it is
     * drawn.
     */
    override fun bind(viewBinding: ItemPostMoveBoardBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.executePendingBindings()
    }

    public override fun initializeViewBinding(view: View): ItemPostMoveBoardBinding {
        return ItemPostMoveBoardBinding.bind(view)
    }
}
