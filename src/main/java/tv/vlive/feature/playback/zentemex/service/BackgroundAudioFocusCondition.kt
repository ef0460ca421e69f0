package tv.vlive.feature.playback.zentemex.service

import com.naver.zentemex.player.PlayerFocus

/**
 * Builds the focus condition through the given factory: a 1000 ms timeout.
 */
object BackgroundAudioFocusCondition : (PlayerFocus.Condition.Factory) -> PlayerFocus.Condition {
    override fun invoke(factory: PlayerFocus.Condition.Factory) = factory.timeout(1000L)
}
