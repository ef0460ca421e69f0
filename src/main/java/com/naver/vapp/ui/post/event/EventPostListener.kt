package com.naver.vapp.ui.post.event

/**
 * Callbacks the event post UI forwards to its handler.
 */
interface EventPostListener {
    fun onEventClick()
    fun onRetry()
    fun onRefresh()
}
