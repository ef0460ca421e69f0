package com.naver.zentemex.videoadvertise

/**
 * Listeners are added and removed by identity, so keep the same instance to remove it later.
 */
interface BaseManager {
    /**
     * Adds an ad error event listener.
     */
    fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)

    /**
     * Remove an ad error event listener.
     */
    fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)

    /**
     * Adds an ad event listener.
     */
    fun addAdEventListener(adEventListener: AdEvent.AdEventListener)

    /**
     * Remove an ad event listener.
     */
    fun removeAdEventListener(adEventListener: AdEvent.AdEventListener)

    /**
     * An initialisation method for Ad Manager.
     */
    fun init()

    /**
     * Sets a [BaseDisplayContainer] for display.
     */
    fun setDisplayContainer(displayContainer: BaseDisplayContainer)

    /**
     * Clear a [BaseDisplayContainer].
     */
    fun clearDisplayContainer()

    /**
     * Release the ad manager.
     */
    fun release()

    /**
     * Gets the ad info
     */
    fun getAdInfo(): AdInfo?
}
