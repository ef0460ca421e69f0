package com.naver.vapp.ui.channeltab.channelhome.items

import android.content.Context
import android.graphics.Color
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelhomeProductBannerBinding
import com.naver.vapp.model.channelhome.RecommendedMembershipProduct
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.PreferenceManager

class ChannelHomeProductBannerItem(
    private val product: RecommendedMembershipProduct,
    private val goToProduct: SingleLiveEvent<Long>,
    private val preference: PreferenceManager.LongPreference
) : SimpleBindableItem<ItemChannelhomeProductBannerBinding>(
    layoutId = R.layout.item_channelhome_product_banner,
    bindingVariablesMap = mapOf(BR.banner to product)
) {

    /**
     * Only acts when the product id is present. The click time is stored before the navigation
     * event fires, and a null id records nothing.
     */
    private fun navigateToProduct(context: Context) {
        product.longProductId?.also {
            preference[context] = System.currentTimeMillis()
            goToProduct.value = it
        }
    }

    override fun bind(viewBinding: ItemChannelhomeProductBannerBinding, position: Int) {
        super.bind(viewBinding, position)
        // A coverImgColor that Color.parseColor rejects, or a null one, falls back to white and is
        // logged instead of failing the bind.
        try {
            viewBinding.backgroundColorView.setBackgroundColor(Color.parseColor(product.coverImgColor))
        } catch (e: Exception) {
            viewBinding.backgroundColorView.setBackgroundColor(Color.WHITE)
            LogManager.e("ChannelHomeProductBannerItem", "coverImgColor is ${product.coverImgColor}", e)
        }
        // The context is read at click time from the bound view, not kept by the item.
        viewBinding.rootLayout.setOnClickListener { navigateToProduct(getContext(viewBinding)) }
    }
}
