package com.naver.vapp.model.comment

/**
 * A fun interface, so a Kotlin lambda can be passed as the listener.
 */
fun interface OnStateChangedListener {
    fun onStateChanged(model: CommentModel)
}
