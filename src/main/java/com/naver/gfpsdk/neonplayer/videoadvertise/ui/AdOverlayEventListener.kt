package com.naver.gfpsdk.neonplayer.videoadvertise.ui

/**
 * Same signatures as the matching callbacks in AdControllerEventListener.
 */
interface AdOverlayEventListener {
    fun onClickMoreButton()
    fun onClickSkipButton()
    fun onShowIconView(iconViewTrackingList : List<String>?)
    fun onClickIconView(iconTrackingList : List<String>?, iconClickThrough: String?)
}
