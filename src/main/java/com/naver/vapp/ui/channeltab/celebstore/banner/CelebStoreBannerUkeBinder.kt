package com.naver.vapp.ui.channeltab.celebstore.banner

import android.text.TextUtils
import android.view.View

import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.model.store.common.StoreBanner

/**
 * Visibility helpers treat a null or empty subtitle or second title as absent and hide its view.
 */
class CelebStoreBannerUkeBinder : ViewModel<StoreBanner>() {
    fun getBadgeVisibility(): Int {
        return if (model?.badge != null) View.VISIBLE else View.GONE
    }

    fun getSubTitleVisibility(): Int {
        return if (TextUtils.isEmpty(model?.subTitle)) View.GONE else View.VISIBLE
    }

    /**
     * Reads model without a null check, unlike the visibility helpers.
     */
    fun getMainTitle1(): String? {
        return model.mainTitle1
    }

    fun getMainTitle2 (): String? {
        return model.mainTitle2
    }

    fun getMainTitle2Visibility(): Int {
        return if (TextUtils.isEmpty(model?.mainTitle2)) View.GONE else View.VISIBLE
    }
}
