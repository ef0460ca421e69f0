package com.naver.zentemex

import com.naver.zentemex.player.ZenteMex
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 생성된 플레이어들을 추적하기 위한 클래스
 */
object PlayerObserver {
    private const val TAG = "PlayerObserver"
    /**
     * Entries are weak references, so a player that is no longer referenced elsewhere drops out
     * without removePlayer; dead entries are pruned on add and remove.
     */
    private val players = CopyOnWriteArrayList<PlayerObserver.PlayerReference>()

    private fun cleanUp() {
        players.removeAll { it.playerRef.get() == null }
    }

    fun addPlayer(player: ZenteMex) {
        cleanUp()
        players.add(PlayerReference(player))
    }

    /**
     * Counts only players that are still reachable, since dead entries may remain until the next
     * add or remove.
     */
    val playerCount: Int
        get() {
            return players.count {
                it.playerRef.get() != null
            }
        }

    fun removePlayer(player: ZenteMex) {
        players.removeAll {
            val p = it.playerRef.get()
            // Dead references are pruned together with the given player.
            p == null || p == player
        }
        disposeAll("No players found.")
    }

    class PlayerReference(player: ZenteMex) {
        val playerRef = WeakReference<ZenteMex>(player)
    }
}
