package com.naver.zentemex.videoadvertise

/**
 * Names a piece of ad UI; the shared constants serve as ready-made instances.
 */
interface AdUiElement {
    companion object {
        const val COUNTDOWN = "countdown"
        const val VIDEO_CLICK = "videoclick"

        /**
         * Built once and shared, with no user data attached.
         */
        val COUNTDOWN_ELEMENT: AdUiElement = AdUiElementImpl(COUNTDOWN)

        val VIDEO_CLICK_ELEMENT: AdUiElement = AdUiElementImpl(VIDEO_CLICK)
    }

    fun getName(): String

    fun getUserData(): Any?
}
