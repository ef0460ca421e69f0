package com.naver.vapp.ui.globaltab.feed.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewItemBirthdayBannerBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One birthday banner page inside BirthdayGroupItem.
 */
class BirthdayItem(private val viewModel: BirthdayStartViewModel) : BindableItem<ViewItemBirthdayBannerBinding>() {

    override fun initializeViewBinding(view: View): ViewItemBirthdayBannerBinding {
        return ViewItemBirthdayBannerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.pg
    }

    override fun bind(viewBinding: ViewItemBirthdayBannerBinding, position: Int) {
        viewBinding.viewModel = this.viewModel

        // Applies the new view model now, so a recycled view never shows the previous banner's
        // values for a frame.
        viewBinding.executePendingBindings()
    }

    fun getViewModel() = viewModel
}
