package com.naver.zentemex.glad

import com.naver.gfpsdk.GfpVideoAd
import com.naver.gfpsdk.VideoAdListener
import com.naver.gfpsdk.model.GfpError

/**
 * Gives an empty body for each VideoAdListener callback, so subclasses override only the events
 * they handle.
 */
open class VideoAdListenerAdapter : VideoAdListener() {
    override fun onAdClicked(ad: GfpVideoAd) {
    }

    override fun onAdCompleted(ad: GfpVideoAd) {
    }

    override fun onAdLoaded(ad: GfpVideoAd) {
    }

    override fun onAdNonLinearStartReady(ad: GfpVideoAd) {
    }

    override fun onAdStartReady(ad: GfpVideoAd) {
    }

    override fun onAdStarted(ad: GfpVideoAd) {
    }

    override fun onError(ad: GfpVideoAd, error: GfpError) {
    }
}
