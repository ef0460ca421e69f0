package com.naver.zentemex.player

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.Cancelable

/**
 * One handle on a primary focus shared per priority; the primary is released only when the last
 * handle for that priority is released.
 */
internal class SharedPlayerFocus private constructor(
    private val focus: PlayerFocus,
    private val sharedContext: SharedContext,
    observer: PlayerFocus.Observer? = null
) : PlayerFocus {
    class SharedContext(
        val primaryFocus: PlayerFocus
    ) {
        val focuses = mutableListOf<PlayerFocus>()

        private var released = false

        fun add(playerFocus: PlayerFocus) {
            focuses.add(playerFocus)
        }

        fun remove(
            playerFocus: PlayerFocus,
            onRemoved: (() -> Unit)? = null,
            onReleased: (() -> Unit)? = null
        ) {
            // Unregistered handles trigger nothing; the last handle out releases the shared
            // context instead of calling onRemoved.
            if (focuses.remove(playerFocus)) {
                if (focuses.isEmpty()) {
                    release()
                    onReleased?.invoke()
                } else {
                    onRemoved?.invoke()
                }
            }
        }

        fun release() {
            if (released) return
            val priority = primaryFocus.priority
            released = true
            primaryFocus.release()
            focuses.clear()
            // Dropping the entry lets the next get for this priority create a new primary focus.
            contexts.remove(priority)
        }
    }

    companion object {
        private const val TAG = "SharedPlayerFocus"
        private val contexts = mutableMapOf<Int, SharedContext>()

        fun get(priority: Int, observer: PlayerFocus.Observer? = null): PlayerFocus {
            val context = contexts.getOrPut(priority) {
                SharedContext(PlayerFocus.create(priority))
            }
            return SharedPlayerFocus(context.primaryFocus, context, observer)
        }

        fun get(
            priority: Int,
            observer: (PlayerFocus, Boolean, ZenteMex) -> Unit
        ): PlayerFocus = get(priority, ObserverAdapter(observer))
    }

    private val observers = mutableListOf<PlayerFocus.Observer>()
    private var subscription: Cancelable? = null

    // Setting an observer immediately notifies it of the current group's player, if any.
    override var observer: PlayerFocus.Observer? = null
        set(value) {
            field = value
            PlayerFocusImpl.getFocusGroup(groupName)?.player?.let { player ->
                value?.onFocusChanged(this, hasFocus(), player)
            }
        }

    init {
        Logger.debug(TAG, "$groupName: $priority init")
        sharedContext.add(this)

        this.observer = observer
        // Current state is skipped here because the observer setter above has just delivered it.
        subscription = focus.subscribe(true) { _, hasFocus, player ->
            notifyObservers(hasFocus, player)
        }
    }

    private fun notifyObservers(hasFocus: Boolean, player: ZenteMex? = null) {
        // Without a passed or group player, no observer is notified.
        val usingPlayer = player ?: PlayerFocusImpl.getFocusGroup(groupName)?.player
        usingPlayer ?: return
        observer?.onFocusChanged(this@SharedPlayerFocus, hasFocus, usingPlayer)
        observers.toList().forEach { it.onFocusChanged(this@SharedPlayerFocus, hasFocus, usingPlayer) }
    }

    /**
     * Results come straight from the primary focus, so they count as no shared handle.
     */
    override fun fork(): PlayerFocus {
        return focus.fork()
    }

    override fun subscribe(
        skipLast: Boolean,
        observer: PlayerFocus.Observer
    ): Cancelable {
        observers += observer

        if (!skipLast) {
            PlayerFocusImpl.getFocusGroup(groupName)?.player?.let { player ->
                observer.onFocusChanged(this, hasFocus(), player)
            }
        }

        return Subscription(observers, observer)
    }

    override fun subscribe(
        skipLast: Boolean, 
        observer: ((PlayerFocus, Boolean, ZenteMex) -> Unit)
    ): Cancelable {
        return subscribe(skipLast, ObserverAdapter(observer))
    }

    override fun withPlayer(block: (ZenteMex) -> Unit) {
        focus.withPlayer(block)
    }

    override fun swap(player: ZenteMex, silence: Boolean): ZenteMex? {
        return focus.swap(player, silence)
    }

    override fun hasFocus() = focus.hasFocus()
    override val groupName: String
        get() = focus.groupName
    override val player: ZenteMex?
        get() = focus.player

    override val remainingMs: Long
        get() = focus.remainingMs
    override val priority: Int
        get() = focus.priority

    override fun releaseWhen(condition: PlayerFocus.Condition) = focus.releaseWhen(condition)

    override fun releaseWhenBy(block: (PlayerFocus.Condition.Factory) -> PlayerFocus.Condition?) {
        focus.releaseWhenBy(block)
    }

    override fun move(priority: Int): PlayerFocus {
        return focus.move(priority)
    }

    override fun withTimeout(durationMs: Long): PlayerFocus {
        return focus.withTimeout(durationMs)
    }

    override fun releaseAfter(afterMs: Long) {
        return focus.releaseAfter(afterMs)
    }

    override fun release() {
        // A null subscription marks this handle released, so a repeated call returns here.
        val subscription = subscription ?: return
        this.subscription = null
        Logger.debug(TAG, "$groupName: $priority release")
        // Read before removal; while other handles remain the primary focus stays held, so this
        // handle's observers are told of the loss directly.
        val hadFocus = hasFocus()
        sharedContext.remove(this, onRemoved = {
            if (hadFocus) {
                notifyObservers(false)
            }
        })
        this.observer = null
        this.observers.clear()
        subscription.cancel()
    }
}
