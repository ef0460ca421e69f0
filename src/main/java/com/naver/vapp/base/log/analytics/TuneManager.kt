package com.naver.vapp.base.log.analytics

import com.naver.vapp.shared.log.LogManager

/**
 * Marketing events (purchase, coin use, like, login) of the Tune attribution service. The Tune SDK
 * is not part of this build, so each event is written to the log only.
 */
object TuneManager {
    private const val TAG = "TuneManager"

    private fun track(event: String, vararg values: Any?) {
        LogManager.debug(TAG, "$event ${values.joinToString()}")
    }

    @JvmStatic
    fun trackPurchase(productId: String?, category: String?, price: Double, currencyCode: String?, productName: String?) {
        track("purchase", productId, category, price, currencyCode, productName)
    }

    @JvmStatic
    fun trackCoinUse(coin: Int) {
        track("coin_use", coin)
    }

    @JvmStatic
    fun trackLike(videoSeq: Long, title: String?) {
        track("like", videoSeq, title)
    }

    @JvmStatic
    fun trackLogin(userId: String?, nickname: String?) {
        track("login", userId, nickname)
    }

    @JvmStatic
    fun trackWatchVideo(videoSeq: Long, title: String?) {
        track("watch_video", videoSeq, title)
    }

    @JvmStatic
    fun trackFollow(channelSeq: String?, channelName: String?) {
        track("follow", channelSeq, channelName)
    }

    @JvmStatic
    fun trackCoinPurchase(coin: Int) {
        track("coin_purchase", coin)
    }
}
