package com.naver.zentemex.analytics

import androidx.annotation.CallSuper
import com.naver.zentemex.MediaApi

abstract class MediaApiAnalytics : AnalyticsListener {

  var detail: MediaApi.Detail? = null

  abstract val detailKey: String

  val url: String?
    get() = detail?.uri?.toString()

  val headers: Map<String, String>?
    get() = detail?.headers

  val contentId: String?
    get() = detail?.contentId

  @CallSuper
  override fun onInit(eventSnippet: EventSnippet) {
    super.onInit(eventSnippet)

    // Each subclass picks its own entry from the media's API details by detailKey; this stays null
    // when the media, its API or that key is absent.
    detail = eventSnippet.contentMedia?.api?.details?.get(detailKey)
  }

  @CallSuper
  override fun onRelease(eventSnippet: EventSnippet) {
    super.onRelease(eventSnippet)

    // Clearing here makes hasUrl false after release, so the last item's URL is never reused.
    detail = null
  }

  @Deprecated(
      "Deprecated since 2.26.x",
      ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
  )
  override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {
    super.onSeekStarted(eventSnippet, targetPosition)
  }

  @Deprecated("since 2.22.x")
  override fun onLoudnessMeasured(eventSnippet: EventSnippet, range: Float, peak: Float, loudness: Float) {
    super.onLoudnessMeasured(eventSnippet, range, peak, loudness)
  }

  /**
   * False both when no detail was found and when its URI is empty.
   */
  open fun hasUrl() = !url.isNullOrEmpty()
}
