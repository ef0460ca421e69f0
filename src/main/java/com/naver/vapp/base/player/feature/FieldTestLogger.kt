package com.naver.vapp.base.player.feature

import com.naver.zentemex.Media
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet

/**
 * The media argument is never stored or read.
 */
class FieldTestLogger(media: Media) : AnalyticsListener {
    /**
     * Progress events from the analytics listener are received and deliberately discarded here.
     */
    override fun onProgress(eventSnippet: EventSnippet) {
        doNothing()
    }

    private fun doNothing() = Unit
}
