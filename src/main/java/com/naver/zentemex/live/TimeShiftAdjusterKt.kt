@file:JvmName("TimeShiftAdjusterKt")

package com.naver.zentemex.live

import com.naver.zentemex.player.Player

/**
 * Wraps the player in a PlayerPositionProvider so callers can start adjusting straight from a
 * Player.
 */
fun TimeShiftAdjuster.start(player: Player) =
    start(PlayerPositionProvider(player))
