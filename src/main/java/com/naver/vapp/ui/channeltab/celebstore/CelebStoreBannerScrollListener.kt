package com.naver.vapp.ui.channeltab.celebstore

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.model.store.common.StoreProductType

internal class CelebStoreBannerScrollListener(
    private val bannerList: RecyclerView,
    private val snapHelper: PagerSnapHelper,
    private val celebFragment: CelebStoreFragment
) : RecyclerView.OnScrollListener() {
    var lastSnapPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // With fewer than two banners there is nothing to page, so snap handling is skipped.
        if (celebFragment.viewModel.bannerCount() < 2) return

        // Waits until the drag ends; while dragging, the snap view is still changing.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) return

        val nowSnapView = snapHelper.findSnapView(bannerList.layoutManager)

        nowSnapView?.let {
            val snapPos = recyclerView.getChildAdapterPosition(it)
            // Acts only on a new snap position, and only once the indicator has pages, since the
            // modulo below would divide by zero.
            if (lastSnapPosition != snapPos && celebFragment.binding.bannerIndicator.pageCount > 0) {
                StoreProductType.getProductType(celebFragment.currentBanner?.scheme)?.let { productType ->
                    celebFragment.onBannerExposed(productType.label)
                }
                // The looping adapter repeats items, so map its position onto the real banner index
                val pos = snapPos % celebFragment.binding.bannerIndicator.pageCount
                // May be null when no home data is loaded yet; the titles below then become empty.
                celebFragment.currentBanner =
                    celebFragment.viewModel.celebStoreHome().value?.banners?.get(pos)
                celebFragment.binding.bannerIndicator.selectPage(pos)
                (celebFragment.binding.tvBannerTitle1).text = celebFragment.currentBanner?.mainTitle1
                (celebFragment.binding.tvBannerTitle2).text = celebFragment.currentBanner?.mainTitle2
                celebFragment.binding.tvBannerTitle2.visibility =
                    if (celebFragment.viewModel.celebStoreHome().value?.banners?.get(pos)?.mainTitle2.isNullOrBlank()) View.GONE else View.VISIBLE
                // Recorded last so that an unchanged snap later does not repeat exposure or UI
                // updates.
                lastSnapPosition = snapPos
            }
        }
    }
}
