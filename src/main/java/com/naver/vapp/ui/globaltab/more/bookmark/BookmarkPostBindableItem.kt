package com.naver.vapp.ui.globaltab.more.bookmark

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewBookmarkItemPostBinding
import com.naver.vapp.ui.globaltab.feed.FeedPostViewModel
import com.naver.vapp.ui.globaltab.feed.PostClickEvent

class BookmarkPostBindableItem(
    val viewModel: FeedPostViewModel,
    val callback: (PostClickEvent) -> Unit
) : SimpleBindableItem<ViewBookmarkItemPostBinding>(R.layout.ce) {

    /**
     * Sets the listener before the binding gets the view model, so clicks from the bound view
     * already reach this callback.
     */
    override fun bind(viewBinding: ViewBookmarkItemPostBinding, position: Int) {
        with(viewModel) {
            setEventListener(callback)
            viewBinding.viewModel = viewModel
        }

        // The parent bind runs last, after the view model is attached to the binding.
        super.bind(viewBinding, position)
    }
}
