package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex

/**
 * Clips playback: acts on the player once the reported position reaches [endPosition].
 */
class Clipper(val player: ZenteMex, val endPosition: Long) : AnalyticsListener {
  override fun p(eventSnippet: EventSnippet) {
    // Base handling runs first, before the position check.
    super.p(eventSnippet)
    // Comparison is inclusive, with no flag remembering a previous trigger, so every callback at
    // or beyond endPosition calls h0 again.
    if (eventSnippet.P() >= endPosition) {
      player.h0()
    }
  }
}
