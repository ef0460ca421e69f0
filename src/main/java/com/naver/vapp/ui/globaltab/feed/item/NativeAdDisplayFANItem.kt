package com.naver.vapp.ui.globaltab.feed.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.TaggedItem
import com.naver.vapp.databinding.GlobalAdFanNativeAdNewBinding
import com.naver.vapp.ui.gfp.NativeAdDisplay
import com.xwray.groupie.viewbinding.BindableItem

/**
 * FAN 네이티브 광고 전용
 */
class NativeAdDisplayFANItem(
    val model: NativeAdDisplay,
) : BindableItem<GlobalAdFanNativeAdNewBinding>(), TaggedItem {
    /**
     * Same model type as the DFP item, shown with the FAN layout.
     */
    override fun getLayout(): Int {
        return R.layout.global_ad_fan_native_ad_new
    }

    override fun initializeViewBinding(view: View): GlobalAdFanNativeAdNewBinding {
        return GlobalAdFanNativeAdNewBinding.bind(view)
    }

    override fun bind(viewBinding: GlobalAdFanNativeAdNewBinding, position: Int) {
        // Binds right away so the ad views are filled before the row is shown.
        viewBinding.setNativeAdDisplay(model)
        viewBinding.executePendingBindings()
    }

    /**
     * The tag is fixed; unlike the DFP item, no tag can be passed in.
     */
    override fun getTag(): String {
        return "item_native_ad"
    }
}
