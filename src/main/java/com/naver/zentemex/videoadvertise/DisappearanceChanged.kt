package com.naver.zentemex.videoadvertise

/**
 * An interface for notifying changed events of [NonLinearAdContainer] which is about whether to exists on screen or not to listener.
 */
fun interface DisappearanceChanged {
    /**
     * True when the container has become fully transparent.
     */
    fun onDisappearanceChanged(disappearance: Boolean)
}
