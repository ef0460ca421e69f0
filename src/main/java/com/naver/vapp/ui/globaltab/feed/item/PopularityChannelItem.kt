package com.naver.vapp.ui.globaltab.feed.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewGuestItemChannelPopularityBinding
import com.naver.vapp.model.channelhome.ChannelInfo
import com.xwray.groupie.viewbinding.BindableItem

class PopularityChannelItem(private val channelInfo: ChannelInfo, val popular: Boolean, private val callback: ((ChannelInfo, Boolean) -> Unit))
    : BindableItem<ViewGuestItemChannelPopularityBinding>() {
    override fun bind(viewBinding: ViewGuestItemChannelPopularityBinding, position: Int) {
        viewBinding.channelInfo = channelInfo

        // The listener is set again on every bind, so a recycled view reports this item's channel
        // and popular flag.
        viewBinding.root.setOnClickListener {
            callback.invoke(channelInfo, popular)
        }

        // Flushes the binding now so the recycled row never shows the previous channel for a
        // frame.
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ViewGuestItemChannelPopularityBinding {
        return ViewGuestItemChannelPopularityBinding.bind(view)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Three channels per row, e.g. a spanCount of 6 gives each item 2 spans.
        return spanCount / 3
    }

    override fun getLayout(): Int {
        return R.layout.hg
    }
}
