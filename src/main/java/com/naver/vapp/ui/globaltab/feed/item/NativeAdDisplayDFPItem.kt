package com.naver.vapp.ui.globaltab.feed.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.TaggedItem
import com.naver.vapp.databinding.GlobalAdDfpNativeAdNewBinding
import com.naver.vapp.ui.gfp.NativeAdDisplay
import com.xwray.groupie.viewbinding.BindableItem

/**
 * DFP 네이티브 광고 전용
 */
class NativeAdDisplayDFPItem(
    val model: NativeAdDisplay,
    private val _tag: String? = null
) : BindableItem<GlobalAdDfpNativeAdNewBinding>(), TaggedItem {

    /**
     * Uses the DFP layout, which differs from the FAN item's layout for the same model type.
     */
    override fun getLayout(): Int {
        return R.layout.global_ad_dfp_native_ad_new
    }

    override fun initializeViewBinding(view: View): GlobalAdDfpNativeAdNewBinding {
        return GlobalAdDfpNativeAdNewBinding.bind(view)
    }

    override fun bind(viewBinding: GlobalAdDfpNativeAdNewBinding, position: Int) {
        // Binds right away so the ad views are filled before the row is shown instead of on the
        // next frame.
        viewBinding.setNativeAdDisplay(model)
        viewBinding.executePendingBindings()
    }

    /**
     * Without a tag passed in, this shares the FAN item's tag "item_native_ad".
     */
    override fun getTag(): String {
        return _tag ?: "item_native_ad"
    }
}
