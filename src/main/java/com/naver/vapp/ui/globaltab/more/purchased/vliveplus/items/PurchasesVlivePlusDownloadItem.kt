package com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.downloader.model.DownloadItemModel
import com.naver.vapp.databinding.ViewPurchasesVliveplusDownloadDetailItemBinding
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie row for one downloaded item; the data-binding layout reads both the model and the view
 * model.
 */
class PurchasesVlivePlusDownloadItem(
    val model: DownloadItemModel,
    private val viewModel: PurchasesVlivePlusViewModel
) : BindableItem<ViewPurchasesVliveplusDownloadDetailItemBinding>() {

    override fun bind(
        viewBinding: ViewPurchasesVliveplusDownloadDetailItemBinding,
        position: Int
    ) {
        viewBinding.downloadItem = model
        viewBinding.viewModel = viewModel
        // Applies the bound variables now, so a recycled row never shows the previous item's data
        // for a frame.
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.view_purchases_vliveplus_download_detail_item

    override fun initializeViewBinding(view: View) =
        ViewPurchasesVliveplusDownloadDetailItemBinding.bind(view)
}
