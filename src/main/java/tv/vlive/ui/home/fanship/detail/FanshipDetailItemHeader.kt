package tv.vlive.ui.home.fanship.detail

import com.naver.vapp.model.v.Fanship

/**
 * Header item
 */
data class FanshipDetailItemHeader (
    var fanship: Fanship,
    var fromCelebStore: Boolean = false,
    var isModal: Boolean,
    var gnbListener: FanshipDetailGnbListener,
    override var viewType: FanshipDetailViewType = FanshipDetailViewType.Header
): FanshipItem {
    /**
     * True when the fanship has no product package list at all (null) as well as when the list
     * exists but holds no packages.
     */
    fun isProductPackageListEmpty(): Boolean {
        return fanship.productPackageList.isNullOrEmpty()
    }
}
