package com.naver.zentemex.analytics

internal class MediaApiFilterAnalytics(
  private val base: MediaApiAnalytics,
  dispatchFilter: ((EventSnippet) -> Boolean)? = {
    base.hasUrl()
  }
) : FilterAnalytics(base, dispatchFilter) {

  // Called straight on base, not through the filter, so that detail is loaded before the default
  // filter checks hasUrl; otherwise onInit would never pass.
  override fun onInit(eventSnippet: EventSnippet) {
    base.onInit(eventSnippet)
  }

  override fun onRelease(eventSnippet: EventSnippet) {
    base.onRelease(eventSnippet)
  }
}
