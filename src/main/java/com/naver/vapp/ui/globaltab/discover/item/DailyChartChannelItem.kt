package com.naver.vapp.ui.globaltab.discover.item

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.uke.viewmodel.OnRankingChannelItemClickListener
import com.naver.vapp.databinding.ViewDailyChartChannelsBinding
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.xwray.groupie.viewbinding.BindableItem

class DailyChartChannelItem(
    val viewModel: DailyChartPresenter.DailyChartChannelViewModel,
    private val callback: (DiscoverClickEvent) -> Unit
) : BindableItem<ViewDailyChartChannelsBinding>() {

    override fun bind(viewBinding: ViewDailyChartChannelsBinding, position: Int) {
        // The listener is set again on every bind so clicks always reach this item's callback,
        // even when the view model is shared or rebound.
        viewModel.setItemClickListener(object : OnRankingChannelItemClickListener {
            override fun onItemClick(clickEvent: DiscoverClickEvent) {
                callback.invoke(clickEvent)
            }
        })
        viewBinding.viewModel = viewModel
        // Applies the binding now rather than on the next frame, so a recycled view never shows
        // the previous item's data.
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.af

    override fun initializeViewBinding(view: View): ViewDailyChartChannelsBinding {
        return ViewDailyChartChannelsBinding.bind(view)
    }
}
