package com.naver.vapp.base.widget.ad

/**
 * Reports only whether a banner load succeeded or failed, with no ad object passed on.
 */
interface OnAdListener {
    fun onAdLoaded()
    fun onAdFailed()
}
