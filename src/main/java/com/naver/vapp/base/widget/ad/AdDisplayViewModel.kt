package com.naver.vapp.base.widget.ad

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.naver.gfpsdk.BannerAdListener
import com.naver.gfpsdk.GfpBannerAd
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.model.GfpError
import com.naver.vapp.R
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.ui.gfp.AdDisplay

/**
 * Holds per-banner layout values and the last load result; model.type picks margins and
 * background.
 */
class AdDisplayViewModel(val model: AdDisplay, private val adListener: OnAdListener? = null) {

    private var hasError: Boolean = false
    private var bannerHeight = 0f

    val bannerAdListener = object : BannerAdListener() {
        override fun onAdLoaded(gfpBannerAd: GfpBannerAd?) {
            setHasError(false)
            if (gfpBannerAd != null) {
                adListener?.onAdLoaded()
                // A missing or non-positive reported height keeps the previous value, so
                // getDisplayHeight falls back to the region default.
                if ((gfpBannerAd.bannerAdSize?.height ?: 0) > 0) {
                    bannerHeight = gfpBannerAd.bannerAdSize.height.toFloat()
                }
            }
        }

        override fun onAdLoaded(gfpNativeAd: GfpNativeAd?) = Unit
        override fun onAdClicked(bannerAd: GfpBannerAd?) = Unit
        override fun onAdImpression(bannerAd: GfpBannerAd?) = Unit

        // On error the stored height is cleared so a later layout uses the default height instead
        // of a stale banner size.
        override fun onError(bannerAd: GfpBannerAd?, bannerAdError: GfpError?) {
            setHasError(true)
            adListener?.onAdFailed()
            resetBannerHeight()
        }
    }

    /**
     * A loaded banner height is in dp and converted here; otherwise a null init model counts as
     * non-Korea and uses the global dimension.
     */
    fun getDisplayHeight(context: Context): Int {
        if (bannerHeight > 0) return DimensionUtils.dpToPx(context, bannerHeight)
        val initModel = ModelManager.INSTANCE.getInitModel()
        return if (initModel != null && initModel.isKorea) context.resources.getDimensionPixelSize(R.dimen.display_ad_height_korea)
        else context.resources.getDimensionPixelSize(R.dimen.display_ad_height_global)
    }

    fun getBottomMargin(context: Context): Int {
        // Type 4 gets an 8dp bottom margin and no top margin; every other type uses 5dp on both.
        return if (model.type == 4) DimensionUtils.dpToPx(context, 8F)
        else DimensionUtils.dpToPx(context, 5F)
    }

    fun getTopMargin(context: Context): Int {
        return if (model.type == 4) 0
        else DimensionUtils.dpToPx(context, 5F)
    }

    @ColorInt
    fun getBackgroundColor(context: Context): Int {
        // Type 4 and type 1 have their own background colours; all other types share the default.
        return if (model.type == 4) ContextCompat.getColor(context, R.color.display_ad_bg_type4)
        else if (model.type == 1) ContextCompat.getColor(context, R.color.display_ad_bg_type1)
        else ContextCompat.getColor(context, R.color.display_ad_bg)
    }

    fun isError(): Boolean = hasError

    fun resetBannerHeight() {
        bannerHeight = 0f
    }

    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
    }
}
