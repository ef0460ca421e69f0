package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardPostNormalBinding
import com.naver.vapp.model.vfan.post.Post
import com.xwray.groupie.viewbinding.BindableItem

class BoardPostItem(
    post: Post,
    postClickEvent: SingleLiveEvent<Post>,
    profileClickEvent: SingleLiveEvent<String>? = null,
    menuClickEvent: SingleLiveEvent<Post>,
    isBoardTitleVisible: Boolean = false,
    isBadgeVisible: Boolean = true,
) : BindableItem<ItemBoardPostNormalBinding>() {

    /**
     * Set only here; updatePost forwards to the view model and leaves this field holding the
     * constructor's post.
     */
    var post: Post = post
    var viewModel = BoardPostViewModel(
        post, isBoardTitleVisible, postClickEvent, profileClickEvent, menuClickEvent, isBadgeVisible = isBadgeVisible,
    )

    override fun initializeViewBinding(view: View): ItemBoardPostNormalBinding = ItemBoardPostNormalBinding.bind(view)

    override fun bind(viewBinding: ItemBoardPostNormalBinding, position: Int) {
        viewBinding.viewModel = viewModel
        // Applies the bindings now rather than next frame, so a recycled row never draws the
        // previous item's data.
        viewBinding.executePendingBindings()
    }

    override fun getLayout(): Int = R.layout.N5

    /**
     * viewModel.updatePost already calls notifyChange, so the second call only triggers a
     * redundant rebind.
     */
    fun updatePost(post: Post) {
        viewModel.updatePost(post)
        viewModel.notifyChange()
    }
}
