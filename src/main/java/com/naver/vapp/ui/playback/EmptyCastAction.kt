package com.naver.vapp.ui.playback

/**
 * 아무것도 하지 않음
 */
object EmptyCastAction : () -> Unit {
    /**
     * Used where a cast action is required but nothing should happen.
     */
    override fun invoke() {
        // do nothing
    }
}
