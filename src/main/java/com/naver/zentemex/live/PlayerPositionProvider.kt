package com.naver.zentemex.live

import com.naver.zentemex.player.Player

import java.lang.ref.WeakReference

internal class PlayerPositionProvider(player: Player) : TimeShiftAdjuster.PositionProvider {

  /**
   * A weak reference keeps the player collectable when this provider outlives it.
   */
  private val playerRef = WeakReference(player)

  private val timeShiftPlayer: Player?
    get() = playerRef.get()?.run {
      if (isLoading) null else this
    }

  override val duration: Long get() = timeShiftPlayer?.duration ?: 0L
  override val position: Long get() = timeShiftPlayer?.currentPosition ?: 0L
}
