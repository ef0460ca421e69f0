package com.naver.vapp.ui.globaltab.more.item

import android.view.View
import com.naver.support.zenrorex.UkePipe
import com.naver.vapp.R
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.base.groupie.TaggedItem
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel
import com.naver.vapp.base.uke.viewmodel.OnVideoItemClickListener
import com.naver.vapp.databinding.ViewSearchVideoBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.xwray.groupie.viewbinding.BindableItem

class ViewSearchVideoItem(
    val model: VideoModel,
    val itemClick: (VideoModel) -> Unit,
    val menuClick: ((VideoModel) -> Unit)? = null
) : BindableItem<ViewSearchVideoBinding>(), TaggedItem {

    override fun getLayout() = R.layout.view_search_video
    override fun initializeViewBinding(view: View) = ViewSearchVideoBinding.bind(view)
    override fun bind(viewBinding: ViewSearchVideoBinding, position: Int) {
        val container = viewBinding.contextOf()
        // A new view model is built on every bind, so a recycled view never keeps the previous
        // row's model or listeners.
        val viewModel = DeprecatedVideoViewModel(model, container, UkePipe.create("search")).apply {
            setGeneralClickListener(OnVideoItemClickListener {
                when (it) {
                    is DiscoverClickEvent.VideoItemClickEvent -> itemClick(it.data)
                    else -> {
                    }
                }
            })
            // The menu listener is attached only when menuClick is given; without one, item-level
            // clicks reach no callback here.
            menuClick?.let { menu ->
                setItemClickListener(OnVideoItemClickListener {
                    when (it) {
                        is DiscoverClickEvent.VideoItemClickEvent -> menu(it.data)
                        else -> {
                        }
                    }
                })
            }
        }
        viewBinding.viewModel = viewModel
        // Forces the binding to apply now so the row shows this model's data before it is drawn,
        // not a frame later.
        viewBinding.executePendingBindings()
    }

    override fun getTag() = "view_search_video_item"
}
