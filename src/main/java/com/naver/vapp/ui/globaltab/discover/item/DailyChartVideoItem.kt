package com.naver.vapp.ui.globaltab.discover.item

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.uke.viewmodel.OnVideoItemClickListener
import com.naver.vapp.databinding.ViewDailyChartVideosBinding
import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.util.check
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class DailyChartVideoItem(
    val viewModel: DailyChartPresenter.DailyChartVideoViewModel,
    private val sharedContext: SharedContext,
    val callback: (discoverClickEvent: DiscoverClickEvent) -> Unit
) : BindableItem<ViewDailyChartVideosBinding>() {

    init {
        // Fails at construction unless the ranking's content is a video, so this item is never
        // built around a channel or other content.
        check((viewModel.model as RankingModel).contentInfo is VideoModel)
    }

    override fun bind(viewBinding: ViewDailyChartVideosBinding, position: Int) {
        viewModel.setClickListener(object : OnVideoItemClickListener {
            override fun onItemClick(clickEvent: DiscoverClickEvent) {
                callback.invoke(clickEvent)
            }
        })
        viewBinding.viewModel = viewModel
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.df

    override fun initializeViewBinding(view: View): ViewDailyChartVideosBinding {
        return ViewDailyChartVideosBinding.bind(view)
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ViewDailyChartVideosBinding> {
        return super.createViewHolder(itemView).also { viewHolder ->
            viewHolder.itemView.alpha = if (sharedContext.enabled) 0F else 1F
        }
    }
}
