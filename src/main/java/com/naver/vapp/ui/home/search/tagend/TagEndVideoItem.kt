package com.naver.vapp.ui.home.search.tagend

import com.naver.support.zenrorex.UkePipe
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel
import com.naver.vapp.base.uke.viewmodel.OnVideoItemClickListener
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemTagendVideoBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent

class TagEndVideoItem(
    private val model: VideoModel,
    private val callback: SingleLiveEvent<DiscoverClickEvent>
) : SimpleBindableItem<ItemTagendVideoBinding>(R.layout.item_tagend_video) {
    /**
     * A new view model and click listener are made on every bind, so recycled views never keep the
     * previous row's video.
     */
    override fun bind(viewBinding: ItemTagendVideoBinding, position: Int) {
        val viewModel = DeprecatedVideoViewModel(
            model,
            viewBinding.context,
            UkePipe.create("tagend")
        )
            .apply {
                // Click events go into a single-shot live event, so each one is handled once even
                // if observers re-subscribe.
                setGeneralClickListener(OnVideoItemClickListener { event ->
                    callback.value = event
                })
            }
        viewBinding.setViewModel(viewModel)
        viewBinding.watchedProgressView.setOnProgressListener(viewModel.onProgressConsumer)
        super.bind(viewBinding, position)
    }

}
