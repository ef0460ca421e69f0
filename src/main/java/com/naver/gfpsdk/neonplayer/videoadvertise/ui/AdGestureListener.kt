package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.view.GestureDetector
import android.view.MotionEvent

class AdGestureListener : GestureDetector.SimpleOnGestureListener() {
    var adGestureActionView: AdGestureActionView? = null

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        adGestureActionView?.singleTapConfirmed()
        // Always reports the tap as consumed, even when no action view is attached.
        return true
    }
}
