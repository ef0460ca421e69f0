package com.naver.gfpsdk.neonplayer.videoadvertise.ui

interface AdControllerEventListener {
    fun onClickBackButton()
    fun onClickRetryButton()
    fun onClickMoreButton()
    fun onClickFullScreen(fullScreenEnabled: Boolean)
    fun onClickPlayControl(isPlaying: Boolean)
    fun onClickSkipButton()
    /**
     * Both tracking lists may be null, and so may the click-through target.
     */
    fun onShowIconView(iconViewTrackingList : List<String>?)
    fun onClickIconView(iconTrackingList : List<String>?, iconClickThrough: String?)
}
