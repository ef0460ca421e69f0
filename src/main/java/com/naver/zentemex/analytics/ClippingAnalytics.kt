package com.naver.zentemex.analytics

import com.naver.zentemex.Clip

class ClippingAnalytics(
        baseAnalytics: AnalyticsListener,
        private val clip: Clip
) : FilterAnalytics(baseAnalytics) {
    /**
     * Interceptor registered by the current clip load; kept so the same instance can be removed
     * later.
     */
    private var clipTransform: ((EventSnippet) -> EventSnippet)? = null

    /**
     * Ad positions stay as they are; content positions shift by the clip start, e.g. 5000 with a
     * 60000 offset becomes 65000.
     */
    private fun Long.clipPosition(eventSnippet: EventSnippet) = when {
        eventSnippet.isAd -> this
        else -> this + clip.startOffsetMs()
    }

    private fun clearClipTransform() {
        clipTransform?.let {
            removeInterceptors(it)
        }
        // Cleared after removal so a second reset or timeline change does nothing.
        clipTransform = null
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, position: Long) {
        // Each load registers one new interceptor, keeping the given position as the snippet
        // duration.
        clearClipTransform()
        clipTransform = { snippet: EventSnippet -> snippet.clip(clip, position) }.also {
            addInterceptors(it)
        }
        // Registered before forwarding, so this event already passes through the clip transform.
        super.onClippingLoaded(eventSnippet, position)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
        clearClipTransform()
    }

    /**
     * 수행되었던 seek 이 끝났을때 발생하는 이벤트.
     */
    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        super.onSeekFinished(eventSnippet, position.clipPosition(eventSnippet))
    }

    /**
     * seek 이 시작되었을때 발생하는 이벤트.
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {
        super.onSeekStarted(eventSnippet, targetPosition.clipPosition(eventSnippet))
    }

    /**
     * timeline 이 변경되었을때 발생하는 이벤트.
     */
    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        // Removed before forwarding, so the timeline event is not rewritten with the previous
        // clip's offset.
        clearClipTransform()
        super.onTimelineChanged(oldEventSnippet, newEventSnippet)
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        super.onSeekStarted(eventSnippet, targetPosition.clipPosition(eventSnippet), currentPosition.clipPosition(eventSnippet))
    }
}
