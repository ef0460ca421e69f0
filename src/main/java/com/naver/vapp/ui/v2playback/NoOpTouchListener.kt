package com.naver.vapp.ui.v2playback

import android.view.MotionEvent
import android.view.View

/**
 * Returns false, so touches are never consumed and still reach other handlers.
 */
object NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?) = false
}
