package com.naver.vapp.ui.post.base

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemPostBoardBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Like the author item, a new view model is created on each bind.
 */
class PostBoardItem(
    val boardId: Long,
    val boardTitle: String,
    private val boardItemClickEvent: SingleLiveEvent<Unit>
) : BindableItem<ItemPostBoardBinding>() {

    override fun bind(viewBinding: ItemPostBoardBinding, position: Int) {
        viewBinding.apply {
            // No executePendingBindings call here, so values apply on the next frame.
            viewModel = PostBoardItemViewModel(boardId, boardTitle, boardItemClickEvent)
        }
    }

    override fun initializeViewBinding(view: View) = ItemPostBoardBinding.bind(view)

    override fun getLayout() = R.layout.item_post_board
}
