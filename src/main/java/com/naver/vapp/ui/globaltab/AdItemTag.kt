package com.naver.vapp.ui.globaltab

object AdItemTag {
    /**
     * Tag strings that label ad item views.
     */
    const val adDisplayTag = "item_ad_display"
    const val nativeAdTag = "item_native_ad"
}
