package com.naver.vapp.ui.globaltab.feed.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewWhatsNewBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Single "what's new" banner bound directly from its view model.
 */
class HomeBannerBindableItem(
    private val viewModel: HomeBannerViewModel) : BindableItem<ViewWhatsNewBinding>() {
    override fun initializeViewBinding(view: View): ViewWhatsNewBinding {
        return ViewWhatsNewBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.uj
    }

    override fun bind(viewBinding: ViewWhatsNewBinding, position: Int) {
        viewBinding.viewModel = viewModel
        // Forces the binding to apply immediately so a recycled view is never drawn with the old
        // model.
        viewBinding.executePendingBindings()
    }

    fun getViewModel() = viewModel
}
