package com.naver.vapp.ui.globaltab.more.store

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.base.extension.getResId
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.model.store.main.Banner
import com.naver.vapp.ui.home.HomeActivity
import app.analytics.tracking.GaTracker
import dagger.hilt.android.internal.managers.ViewComponentManager

class StoreBannerUkeBinder : ViewModel<Banner>() {
    fun onBannerClick() {
        GaTracker.getEvent().onBannerClick()

        (context as? ViewComponentManager.FragmentContextWrapper)?.fragment?.activity?.let {
            val homeAty = it as? HomeActivity
            model?.scheme?.let { uri ->
                homeAty?.run {
                    VSchemeWrapper.run(homeAty, uri)
                }
            }
        }
    }

    /**
     * Uses the first badge only, and returns null when badgeIconRes has no resource (0 or less)
     * for it.
     */
    fun getBadgeDrawable(): Drawable? = if (getBadgeVisibility() == View.VISIBLE) model?.badge?.let {
        if (it.isNotEmpty()) {
            if (it[0].getResId() > 0) {
                AppCompatResources.getDrawable(context, it[0].getResId())
            } else null
        } else null
    } else null

    /**
     * Visible for any non-empty badge list, even when no icon maps to it.
     */
    fun getBadgeVisibility(): Int = if (model?.badge?.size ?: 0 > 0) {
        View.VISIBLE
    } else View.GONE

    fun getSubTitleVisibility(): Int = if (TextUtils.isEmpty(model?.subTitle)) {
        View.GONE
    } else View.VISIBLE

    fun getMainTitle1(): String? = model?.mainTitle1
    fun getMainTitleVisibility(): Int = if (TextUtils.isEmpty(model?.mainTitle1)) {
        View.GONE
    } else View.VISIBLE

    fun getMainTitle2(): String? = model?.mainTitle2
    fun getMainTitle2Visibility(): Int = if (TextUtils.isEmpty(model?.mainTitle2)) {
        View.GONE
    } else {
        View.VISIBLE
    }
}
