package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelhomeCelebVideoBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Post

/**
 * Row for a celeb video post; the background colour goes to binding variable 9 through the map
 * passed up to SimpleBindableItem.
 */
class ChannelHomeCelebVideoItem(
    backgroundColor: Int,
    post: Post,
    goToEnd: SingleLiveEvent<Post>,
    goToBoard: SingleLiveEvent<Board>,
    showMore: SingleLiveEvent<Post>,
    goToProfile: SingleLiveEvent<String>,
    isFirstItem: Boolean
) : SimpleBindableItem<ItemChannelhomeCelebVideoBinding>(
    R.layout.E6,
    // 바인딩 변수 id 와 값
    mutableMapOf(
        9 to backgroundColor
    )
), ChannelHomeColorItem {

    /**
     * Mutable so the colour can be changed later through ChannelHomeColorItem.
     */
    override var backgroundColor = backgroundColor

    private val viewModel = ChannelHomeCelebVideoViewModel(
        post,
        goToEnd,
        goToBoard,
        showMore,
        goToProfile,
        isFirstItem
    )

    override fun bind(viewBinding: ItemChannelhomeCelebVideoBinding, position: Int) {
        viewBinding.viewModel = viewModel
        // Max lines is set from the view model on every bind because recycled views may carry a
        // value from another row.
        viewBinding.titleView.maxLines = viewModel.titleMaxLines
        super.bind(viewBinding, position)
    }
}
