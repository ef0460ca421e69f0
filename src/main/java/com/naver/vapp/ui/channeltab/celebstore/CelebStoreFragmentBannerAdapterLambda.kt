package com.naver.vapp.ui.channeltab.celebstore

import com.naver.support.presenteradapter.PresenterLoopAdapter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.vapp.R
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.ui.channeltab.celebstore.banner.CelebStoreBannerUkeBinder

/**
 * Builds a looping adapter that renders StoreBanner items with the ie layout and the banner
 * binder.
 */
internal object CelebStoreFragmentBannerAdapterLambda : Function0<PresenterLoopAdapter> {
    override fun invoke(): PresenterLoopAdapter {
        val adapter = PresenterLoopAdapter()
        // Without this presenter the adapter has nothing registered to show StoreBanner items.
        adapter.addPresenter(
            ViewModelPresenter(
                StoreBanner::class.java,
                R.layout.ie,
                CelebStoreBannerUkeBinder::class.java
            )
        )
        return adapter
    }
}
