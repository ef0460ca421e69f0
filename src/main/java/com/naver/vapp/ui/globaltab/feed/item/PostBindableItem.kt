package com.naver.vapp.ui.globaltab.feed.item

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewFeedItemPostBinding
import com.naver.vapp.ui.globaltab.feed.FeedPostViewModel
import com.naver.vapp.ui.globaltab.feed.PostClickEvent

class PostBindableItem(
        val viewModel: FeedPostViewModel,
        val callback: (PostClickEvent) -> Unit
) : SimpleBindableItem<ViewFeedItemPostBinding>(R.layout.Wf, null, "item_post") {

    override fun bind(viewBinding: ViewFeedItemPostBinding, position: Int) {
        // The listener is set before the binding, so the view model has a callback by the time
        // views can fire events.
        viewModel.setEventListener(callback)
        viewBinding.viewModel = viewModel

        // Called last so the base bind runs after the view model is in place.
        super.bind(viewBinding, position)
    }

}
