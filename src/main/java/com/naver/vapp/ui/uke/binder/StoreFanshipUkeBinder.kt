package com.naver.vapp.ui.uke.binder

import android.view.View
import app.analytics.tracking.GaTracker
import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.model.store.main.StoreHome
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.shared.extension.removeWordWrap
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener

/**
 * Binds a fanship bundle to a store item; click reports both an ecommerce product click and a GA
 * event.
 */
class StoreFanshipUkeBinder : ViewModel<StoreHome.StoreChannelBundle>() {

    /**
     * Click handling
     */
    fun onFanshipClick(onClickListener: OnStoreItemClickListener) {
        onClickListener.onBundleSelected(model.bundleSeq)

        GAEcommerce.Click.addProduct(model).send()
        GaTracker.getEvent().premiumClickFanshipWithChannel("StoreFanshipUkeBinder", model.name)
    }

    /**
     * Data mapping
     */
    fun getDisplayName(): String? {
        return model.name?.removeWordWrap()
    }

    fun getFandomName(): String? {
        return model.fandomName
    }

    /**
     * Shown only for an official fan club with a non-blank fandom name; null name hides it.
     */
    fun getFanClubVisibility(): Int {
        return model.fandomName?.let {
            if (model.officialFanClub && it.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } ?: run {
            View.GONE
        }
    }

    fun getCoverImage(): String? {
        return model.coverImg
    }

    fun getNewVisibility(): Int {
        // Null newYn is treated as not new.
        return if (model.newYn == true) View.VISIBLE else View.GONE
    }

    fun getChannelProfileImage(): String? {
        return model.channelProfileImg
    }
}
