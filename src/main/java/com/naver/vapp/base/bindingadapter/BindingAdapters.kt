package com.naver.vapp.base.bindingadapter

import android.view.View

/**
 * Insets requested on a detached view are not dispatched, so the request waits until attach.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        // make sure we apply insets when attached
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first makes the listener fire once, on the first attach only.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // no op
            }
        })
    }
}
