package com.naver.zentemex.service

import android.os.Bundle
import androidx.annotation.CallSuper
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex

open class PlayerFocusSession(service: PlaybackService, sessionId: Int, val priority: Int) : PlaybackService.Session(service, sessionId), EventListener {

    companion object {
        private const val TAG = "PlayerFocusSession"
    }

    @Deprecated("2.8.0 만료")
    open val primaryLoader: MediaLoader? = null

    @Deprecated("2.8.0 만료")
    open val secondaryLoader: MediaLoader? = null

    @Deprecated("2.8.0 만료")
    open val tertiaryLoader: MediaLoader? = null

    val player: ZenteMex? get() = playerFocus?.player

    var playerFocus: PlayerFocus? = null
        private set

    open val defaultPriority: Int
        get() = Int.MAX_VALUE

    @CallSuper
    override fun release(keepAliveTimeoutMs: Long, extra: Bundle?) {
        // The field is cleared before the focus is handed off, so a callback during the release
        // sees no focus.
        playerFocus?.also {
            playerFocus = null
            releaseOrMove(it, keepAliveTimeoutMs, extra)
        }
        stopSession()
    }

    @CallSuper
    open fun attachPlayer(player: ZenteMex) {
        player.addListener(this)
    }

    @CallSuper
    open fun detachPlayer(player: ZenteMex) {
        player.removeListener(this)
    }

    open fun releaseOrMove(playerFocus: PlayerFocus, keepAliveTimeoutMs: Long, extra: Bundle?) {
        // A zero or negative timeout releases immediately instead of keeping the focus.
        if (keepAliveTimeoutMs <= 0L) {
            playerFocus.release()
        } else {
            // keep the focus alive at the session priority until the timeout or the condition is met
            playerFocus.move(defaultPriority.takeIf { it != Int.MAX_VALUE }
                    ?: PlayerFocus.getGroupPriorityOrDefault(playerFocus.groupName))
                    .releaseWhenBy { it.timeout(keepAliveTimeoutMs).or(it.focusRequested()) }
        }
    }

    open fun onFocusChanged(hasFocus: Boolean, player: ZenteMex) {
    }

    @get:CallSuper
    override val isInitialized: Boolean get() {
        Logger.error(TAG, "initialize : currentState = ${PlayerFocus.current?.player?.state}")
        // The callback sets playerFocus before the listener changes: on loss the player is
        // detached before onFocusChanged, on gain it is attached after.
        PlayerFocus.request(priority) { playerFocus, gained, player ->
            this.playerFocus = playerFocus
            if (!gained) {
                detachPlayer(player)
            }
            onFocusChanged(gained, player)
            if (gained) {
                attachPlayer(player)
            }
        }
        // Always reports success; focus is granted later through the callback.
        return true
    }
}
