package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelhomeCelebPostBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Post

class ChannelHomeCelebPostItem(
    override var backgroundColor: Int,
    post: Post,
    goToEnd: SingleLiveEvent<Post>,
    goToBoard: SingleLiveEvent<Board>,
    showMore: SingleLiveEvent<Post>,
    goToProfile: SingleLiveEvent<String>,
    val isFirstItem: Boolean
) : SimpleBindableItem<ItemChannelhomeCelebPostBinding>(
    layoutId = R.layout.C6,
    bindingVariablesMap = mapOf(BR.backgroundColor to backgroundColor)
), ChannelHomeColorItem {
    private val viewModel =
        ChannelHomeCelebPostViewModel(
            post,
            goToEnd,
            goToBoard,
            showMore,
            goToProfile,
            isFirstItem
        )

    override fun bindView(viewBinding: ItemChannelhomeCelebPostBinding, position: Int) {
        // The view model is set before super.bindView so the binding has it when the initial data
        // is applied.
        viewBinding.setViewModel(viewModel)
        super.bindView(viewBinding, position)
        // Set after the binding runs so the line limit from the view model is the one that
        // applies.
        viewBinding.titleTv.maxLines = viewModel.titleMaxLines
    }
}
