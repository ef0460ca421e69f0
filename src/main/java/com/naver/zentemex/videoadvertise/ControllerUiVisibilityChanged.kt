package com.naver.zentemex.videoadvertise

/**
 * An interface for notifying ui visibility changed events of [NonLinearAdContainer] to listener.
 */
fun interface ControllerUiVisibilityChanged {
    /**
     * True when the controller UI is shown, false when hidden.
     */
    fun onControllerUiVisibilityChanged(visible: Boolean)
}
