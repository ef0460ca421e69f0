package com.naver.vapp.base.widget.vfan.board

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

object CommentLinkMovementMethod : LinkMovementMethod() {
    private const val TAP_TIMEOUT_MS = 200
    /**
     * lastX and lastY are not read by this object.
     */
    var lastX: Float? = Float.NaN
    var lastY: Float? = Float.NaN

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val result = super.onTouchEvent(widget, buffer, event)

        // A release within 200 ms of the press that no span handled counts as a tap on the body
        // and is reported through dispatchLinkMovement.
        if (event?.action == MotionEvent.ACTION_UP) {
            val event = event.eventTime - event.downTime
            if (event <= TAP_TIMEOUT_MS) {
                if (!result) {
                    (widget as? CommentBodyTextView)?.dispatchLinkMovement()
                    return true
                }
            }
        }
        return result
    }
}
