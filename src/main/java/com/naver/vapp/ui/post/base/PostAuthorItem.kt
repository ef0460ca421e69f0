package com.naver.vapp.ui.post.base

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemPostAuthorBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Post
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Builds a fresh view model on every bind, so recycled rows never keep a previous post's state.
 */
class PostAuthorItem(
    val post: Post,
    val profileClickEvent: SingleLiveEvent<Member>,
    val translatePostClickEvent: SingleLiveEvent<Unit>,
    val isOfficialViewer: Boolean = false,
) : BindableItem<ItemPostAuthorBinding>() {

    override fun bind(viewBinding: ItemPostAuthorBinding, position: Int) {
        viewBinding.apply {
            viewModel = PostAuthorItemViewModel(post, profileClickEvent, translatePostClickEvent, isOfficialViewer)
            // Forces bindings to apply now, so the row is drawn with this post's data before
            // recycling.
            executePendingBindings()
        }
    }

    override fun initializeViewBinding(view: View) = ItemPostAuthorBinding.bind(view)

    override fun getLayout() = R.layout.item_post_author
}
