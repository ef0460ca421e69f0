package com.naver.vapp.base.playback.service

import com.naver.zentemex.player.PlayerFocus

/**
 * Builds a focus condition that keeps focus for 1000 ms.
 */
val BackgroundAudioModeFocusCondition: PlayerFocus.Condition.Factory.() -> PlayerFocus.Condition = {
    timeout(1000L)
}
