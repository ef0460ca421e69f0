package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * Playback controls for a loaded ad.
 */
interface AdManager : BaseManager {
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun skip()
    fun completeContent()
    fun hideOverlayUi()
    fun showOverlayUi()
    /**
     * Either argument may be null when the ad has no tracking or target.
     */
    fun clickVideoAd(clickTrackingList: List<String>?, clickThrough: String?)
}
