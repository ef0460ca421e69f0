package com.naver.vapp.ui.globaltab.more.bookmark

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewBookmarkItemVideoBinding
import com.naver.vapp.ui.globaltab.feed.FeedVideoClickEvent
import com.naver.vapp.ui.globaltab.feed.VideoViewModel

class BookmarkVideoBindableItem(
    val viewModel: VideoViewModel,
    val callback: (FeedVideoClickEvent) -> Unit
) : SimpleBindableItem<ViewBookmarkItemVideoBinding>(R.layout.de) {
    /**
     * Sets the listener before the binding gets the view model, so clicks from the bound view
     * already reach this callback.
     */
    override fun bind(viewBinding: ViewBookmarkItemVideoBinding, position: Int) {
        with(viewModel) {
            eventListener = callback
            viewBinding.viewModel = viewModel
        }

        // The parent bind runs last, after the view model is attached to the binding.
        super.bind(viewBinding, position)
    }
}
