package com.naver.vapp.ui.globaltab.feed.item

import com.naver.support.zenrorex.UkePipe
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewFeedItemVideoBinding
import com.naver.vapp.model.common.VideoModel

/**
 * model, pipe and itemClickListener are stored but unused by bind, which only calls the
 * superclass.
 */
class DeprecatedFeedVideoItem(
    private val model: VideoModel,
    private val pipe: UkePipe,
    private val itemClickListener: (String, VideoModel) -> Unit
) :
    SimpleBindableItem<ViewFeedItemVideoBinding>(R.layout.Zf, null, tag = FeedItemTag.VIDEO_TAG){
    override fun bind(viewBinding: ViewFeedItemVideoBinding, position: Int) {
        super.bind(viewBinding, position)
    }
}
