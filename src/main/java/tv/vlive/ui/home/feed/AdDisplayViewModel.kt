package tv.vlive.ui.home.feed

import com.naver.gfpsdk.BannerAdListener
import com.naver.gfpsdk.GfpBannerAd
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.model.GfpError
import com.naver.support.zenrorex.UkeViewModel
import tv.vlive.feature.gfp.AdDisplay

class AdDisplayViewModel(private val errorListener: OnAdErrorListener? = null) : UkeViewModel<AdDisplay>() {

    /**
     * Only onError does anything; clicks, loads and impressions are ignored, so a failed banner is
     * the one case reported back through the optional errorListener.
     */
    val adListener: BannerAdListener = object : BannerAdListener() {
        override fun onAdClicked(p0: GfpBannerAd?) {
        }

        override fun onAdLoaded(p0: GfpBannerAd?) {
        }

        override fun onAdLoaded(p0: GfpNativeAd?) {
        }

        override fun onAdImpression(p0: GfpBannerAd?) {
        }

        override fun onError(p0: GfpBannerAd?, error: GfpError?) {
            errorListener?.onAdError()
        }
    }
}
