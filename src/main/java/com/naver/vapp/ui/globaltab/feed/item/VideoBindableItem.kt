package com.naver.vapp.ui.globaltab.feed.item

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewFeedItemVideoBinding
import com.naver.vapp.ui.globaltab.feed.FeedVideoClickEvent
import com.naver.vapp.ui.globaltab.feed.VideoViewModel

class VideoBindableItem(
        private val viewModel: VideoViewModel,
        val callback: (FeedVideoClickEvent) -> Unit
) : SimpleBindableItem<ViewFeedItemVideoBinding>(R.layout.Zf, null, "item_video") {

    override fun bind(viewBinding: ViewFeedItemVideoBinding, position: Int) {
        // The listener is set before the binding, so the view model has a callback by the time
        // views can fire events.
        viewModel.eventListener = callback
        viewBinding.viewModel = viewModel

        // Called last so the base bind runs after the view model is in place.
        super.bind(viewBinding, position)
    }

}
