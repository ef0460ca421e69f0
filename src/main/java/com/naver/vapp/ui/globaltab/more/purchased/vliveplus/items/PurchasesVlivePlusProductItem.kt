package com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items

import android.annotation.SuppressLint
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.ViewPurchasesVliveplusProductItemBinding
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel
import com.xwray.groupie.viewbinding.BindableItem

class PurchasesVlivePlusProductItem(
    model: WrapProduct,
    private val viewModel: PurchasesVlivePlusViewModel
) : BindableItem<ViewPurchasesVliveplusProductItemBinding>() {

    val product: WrapProduct = model

    override fun bind(viewBinding: ViewPurchasesVliveplusProductItemBinding, position: Int) {
        viewBinding.product = product
        viewBinding.viewModel = viewModel
        viewBinding.executePendingBindings()
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        viewBinding: ViewPurchasesVliveplusProductItemBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind; otherwise only the download controls and
        // progress text change.
        if (payloads.isEmpty()) {
            bind(viewBinding, position)
        } else {
            // The payload carries the download progress in percent
            val progress = payloads[0] as? Int ?: 0
            viewBinding.controlButton.setImageDrawable(viewModel.getStatusDrawable(product))
            viewBinding.controlButton.visibility =
                if (viewModel.canShowDownloadAction(product)) View.VISIBLE else View.GONE
            // The video info is hidden while progress is shown, so both never fill the same row at
            // once.
            viewBinding.videoInfoText.visibility = View.GONE
            viewBinding.downloadProgressText.text = "${getContext(viewBinding).getString(R.string.downloading)} $progress%"
        }
    }

    override fun getLayout() = R.layout.view_purchases_vliveplus_product_item

    override fun initializeViewBinding(view: View) = ViewPurchasesVliveplusProductItemBinding.bind(view)
}
