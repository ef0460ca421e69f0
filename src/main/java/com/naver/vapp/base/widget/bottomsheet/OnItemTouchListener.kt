package com.naver.vapp.base.widget.bottomsheet

import android.view.MotionEvent
import android.view.View

/**
 * Sees each touch before the click listener; it cannot consume the event.
 */
interface OnItemTouchListener {
    fun onTouch(v: View, event: MotionEvent)
}
