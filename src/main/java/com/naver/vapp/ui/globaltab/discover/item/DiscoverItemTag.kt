package com.naver.vapp.ui.globaltab.discover.item

/**
 * Tags used to tell the discover item kinds apart.
 */
object DiscoverItemTag {
    const val itemViewVideoTag = "item_view_video"
    const val itemHomeBannerTag = "item_home_banner"
}
