package com.naver.vapp.ui.globaltab.discover.item

import android.view.View
import com.naver.support.zenrorex.UkePipe
import com.naver.vapp.R
import com.naver.vapp.base.groupie.TaggedItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel
import com.naver.vapp.base.uke.viewmodel.OnVideoItemClickListener
import com.naver.vapp.databinding.ViewVideoBinding
import com.naver.vapp.model.common.BaseModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.xwray.groupie.viewbinding.BindableItem

class ViewVideoItem(val backgroundColor: Int = 0,
                    val model: VideoModel,
                    private val tag: String, val callback: (DiscoverClickEvent) -> Unit) : BindableItem<ViewVideoBinding>(), TaggedItem {
    override fun bind(viewBinding: ViewVideoBinding, position: Int) {
        // 0 means keep the layout's background. A recycled view still holds the color set for its
        // previous item.
        if (backgroundColor != 0) {
            viewBinding.root.setBackgroundColor(backgroundColor)
        }
        // A new view model is built on every bind. Clicks are forwarded to callback.
        val viewModel = DeprecatedVideoViewModel(model, viewBinding.bindingContext(), UkePipe.create("discover"))

        viewModel.setGeneralClickListener(object : OnVideoItemClickListener {
            override fun onItemClick(event: DiscoverClickEvent) {
                callback.invoke(event)
            }
        })
        viewBinding.viewModel = viewModel
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ViewVideoBinding = ViewVideoBinding.bind(view)

    override fun getTag(): String = this.tag

    override fun getLayout(): Int  = R.layout.view_video
}
