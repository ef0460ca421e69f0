package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex

/**
 * Clips playback: acts on the player once the reported position reaches [endPosition].
 */
class Clipper(val player: ZenteMex, val endPosition: Long) : AnalyticsListener {
  override fun onProgress(eventSnippet: EventSnippet) {
    // Base handling runs first, before the position check.
    super.onProgress(eventSnippet)
    // Comparison is inclusive, with no flag remembering a previous trigger, so every callback at
    // or beyond endPosition calls pause again.
    if (eventSnippet.currentPositionMs >= endPosition) {
      player.pause()
    }
  }
}
