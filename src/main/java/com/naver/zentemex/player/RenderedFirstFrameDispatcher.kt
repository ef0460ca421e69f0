package com.naver.zentemex.player

/**
 * Stateless, so one shared instance serves every first-frame dispatch.
 */
internal object RenderedFirstFrameDispatcher {

    fun dispatchRenderedFirstFrame(listener: EventListener) {
        listener.onRenderedFirstFrame()
    }
}
