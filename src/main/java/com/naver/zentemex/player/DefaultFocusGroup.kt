package com.naver.zentemex.player

import com.naver.zentemex.createPlayer
import com.naver.zentemex.logger.Logger
import java.util.TreeSet

class DefaultFocusGroup(
    override val name: String,
    private val minPriority: Int,
    vararg priorities: Int,
) : FocusGroup {

    override var player: ZenteMex? = null

    override var globalObserver: PlayerFocus.GlobalObserver? = null

    override val priority: Int
        get() = minPriority
    /**
     * The set always includes minPriority, even when it is not passed among the varargs.
     */
    override val priorities: Set<Int> = priorities.toMutableSet().apply {
        add(priority)
    }
    override var isActive = true
        set(value) {
            // Focus is re-applied only on a real change, and no previous focus is passed so the
            // current head is applied again.
            if (field == value) {
                return
            }
            field = value
            applyFocusChange(null)
        }

    // Ordered by priority; ties are broken by the larger remainingMs first.
    private val focuses = TreeSet<PlayerFocusImpl> { first, second ->
        val value = first.priority - second.priority
        // Two focuses with equal priority and equal remainingMs compare as equal, so the set keeps
        // only one of them.
        when (value) {
            0 -> (second.remainingMs - first.remainingMs).toInt()
            else -> value
        }
    }

    override val focus: PlayerFocus?
        get() = focuses.firstOrNull()

    override fun release() {
        player?.release()
        player = null
        focuses.clear()
    }

    override fun unregisterFocus(playerFocus: PlayerFocusImpl): Boolean {
        if (!focuses.contains(playerFocus)) {
            return false
        }
        // Captured before removal so applyFocusChange can tell whether the head changed.
        val focusPrev = focus
        val removingFocus = playerFocus.hasFocus
        focuses.remove(playerFocus)
        if (removingFocus) {
            playerFocus.setPlayer(null)
        }
        applyFocusChange(focusPrev) {
            globalObserver?.onFocusReleased(playerFocus.priority)
        }
        if (Logger.isEnabled()) {
            Logger.debug("PlayerFocus", describe())
        }
        return true
    }

    override fun registerFocus(playerFocus: PlayerFocusImpl) {
        val focusPrev = focus
        focuses.add(playerFocus)
        applyFocusChange(focusPrev) {
            globalObserver?.onFocusAcquired(playerFocus.priority)
        }
        if (Logger.isEnabled()) {
            Logger.debug("PlayerFocus", describe())
        }
    }

    override fun get(priority: Int): PlayerFocus? =
        focuses.firstOrNull { it.priority == priority }

    override fun move(playerFocus: PlayerFocusImpl, priority: Int) {
        // The target priority must resolve to this same group; moving a focus between groups is
        // rejected.
        if (PlayerFocusImpl.findGroup(priority) != this) {
            throw IllegalArgumentException("`priority: $priority` should be in $priorities!")
        }
        val priorityPrev = playerFocus.priority
        if (priorityPrev == priority) {
            return
        }
        val playing = playerFocus.hasFocus

        val focusPrev = focus
        val focusPriorityPrev = focusPrev?.priority

        // The focus is taken out before its priority changes, because the TreeSet finds entries by
        // comparing priorities; updating it in place would leave it in the wrong position.
        focuses.remove(playerFocus)
        playerFocus.basePriority = priority
        focuses.add(playerFocus)

        applyFocusChange(focusPrev, focusPriorityPrev) { silent ->
            globalObserver?.onFocusAcquired(priority)
            globalObserver?.onFocusReleased(priorityPrev)
            if (!silent && playing) {
                globalObserver?.onPriorityChanged(priority, priorityPrev)
            }
        }
    }

    private fun applyFocusChange(
        focusPrev: PlayerFocus?,
        focusPriorityPrev: Int? = focusPrev?.priority,
        notifyBlock: ((silent: Boolean) -> Unit)? = null,
    ) {
        // Only the first focus in order may hold the player.
        var focus: PlayerFocusImpl? = null
        // The loop walks a copy of the set. Every focus after the first loses its player, even
        // when the group is inactive.
        for (item in focuses.toList()) {
            if (focus == null) {
                focus = item
            } else {
                item.setPlayer(null)
            }
        }
        if (!isActive) {
            return
        }

        // The head is unchanged, so the player stays where it is and observers are notified with
        // silent = false.
        if (focusPrev == focus) {
            notifyBlock?.invoke(false)
            return
        }

        // The player is created lazily for the first head and released once the group has no
        // focuses left.
        if (focus != null) {
            if (player == null) {
                Logger.error("PlayerFocus", "$name: create ZenteMex")
                player = createPlayer()
            }
            focus.setPlayer(player)
        } else {
            Logger.error("PlayerFocus", "$name: release ZenteMex")
            player?.release()
            player = null
        }

        val priority = defaultPriority
        notifyBlock?.invoke(true)
        player?.run {
            sendAction("PLAYER_PRIORITY", priority)
        }
        // Int.MAX_VALUE stands in as the previous priority when there was no earlier head.
        globalObserver?.onPriorityChanged(priority, focusPriorityPrev ?: Int.MAX_VALUE)
    }

    private fun describe(simple: Boolean = true) = buildString {
        if (name.isNotBlank()) append("$name: ")
        if (!simple) {
            append("ls -al")
            focuses.forEach {
                append('\n').append(it.shortLabel).append("focus: ").append(if (it.hasFocus) "O" else "X")
            }
        } else {
            focuses.forEachIndexed { index, playerFocus ->
                if (index > 0) append(", ")
                if (playerFocus.hasFocus) {
                    append("focus=`${playerFocus.label}`")
                } else {
                    append(playerFocus.label)
                }
            }
        }
    }
}
