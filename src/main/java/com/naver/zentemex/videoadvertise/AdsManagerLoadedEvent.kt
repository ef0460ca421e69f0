package com.naver.zentemex.videoadvertise

/**
 * A loaded event can carry a regular AdManager or a StreamAdManager, which is why both are
 * nullable.
 */
interface AdsManagerLoadedEvent {
    val userData: Any?
    val baseDisplayContainer: BaseDisplayContainer?
    val adManager: AdManager?
    val streamAdManager: StreamAdManager?
}
