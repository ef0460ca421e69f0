package com.naver.zentemex.player

import android.content.Context
import android.os.SystemClock
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.Cancelable
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A focus joins its group as soon as it is constructed, so the group can hand it a player before
 * the constructor returns.
 */
class PlayerFocusImpl internal constructor(
    private val focusGroup: FocusGroup,
    priority: Int,
    focusObserver: PlayerFocus.Observer? = null
) : PlayerFocus {
    companion object {
        private const val TAG = "PlayerFocus"
        private const val PADDING = "               "
        private const val SHORT_LABEL_LENGTH = 20

        /**
         * Ids and group priorities are plain counters with no locking, so they are unique only
         * when foci and groups are created from one thread.
         */
        private var nextId: Long = 0L
        /**
         * Each new group gets the next priority above MIN_PRIORITY, so the first group is
         * MIN_PRIORITY + 1, the second MIN_PRIORITY + 2, and so on.
         */
        private var nextPriority = PlayerFocus.DEFAULT_PRIORITY + 1

        internal val rootGroup: FocusGroup = DefaultFocusGroup("*", PlayerFocus.DEFAULT_PRIORITY)

        private val focusGroups = mutableListOf<FocusGroup>()

        /**
         * The copy-on-write set lets observers add or remove themselves while an event is being
         * forwarded.
         */
        private val globalObservers = CopyOnWriteArraySet<PlayerFocus.GlobalObserver>()

        // Forwards group events to every registered global observer
        private val globalObserverBridge = object : PlayerFocus.GlobalObserver {
            override fun onFocusAcquired(priority: Int) {
                globalObservers.forEach { it.onFocusAcquired(priority) }
            }

            override fun onPriorityChanged(priority: Int, previousPriority: Int) {
                globalObservers.forEach { it.onPriorityChanged(priority, previousPriority) }
            }

            override fun onFocusReleased(priority: Int) {
                globalObservers.forEach { it.onFocusReleased(priority) }
            }
        }

        init {
            rootGroup.globalObserver = globalObserverBridge
        }

        internal fun addGlobalObserver(observer: PlayerFocus.GlobalObserver) {
            globalObservers.add(observer)
        }

        internal fun removeGlobalObserver(observer: PlayerFocus.GlobalObserver) {
            globalObservers.remove(observer)
        }

        internal fun setPriorities(groupName: String, vararg priorities: Int) {
            focusGroups.add(
                DefaultFocusGroup(groupName, nextPriority++, *priorities)
                    .also {
                        it.globalObserver = globalObserverBridge
                    }
            )
        }

        /**
         * Returns Int.MAX_VALUE when no group has this name; "*" always resolves to the root
         * group.
         */
        internal fun getGroupPriority(groupName: String = "*"): Int =
            getFocusGroup(groupName)?.defaultPriority ?: Int.MAX_VALUE

        /**
         * A priority that no created group lists falls back to the root group.
         */
        internal fun findGroup(priority: Int): FocusGroup =
            focusGroups.firstOrNull {
                priority in it.priorities
            } ?: rootGroup

        internal fun getFocusGroup(groupName: String): FocusGroup? =
            if (groupName != "*") {
                focusGroups.firstOrNull { it.name == groupName }
            } else {
                rootGroup
            }

        internal fun getCurrent(): PlayerFocus? {
            // The root group wins; otherwise the first group with a focus, in creation order.
            return rootGroup.focus ?: (focusGroups.mapNotNull { it.focus }.firstOrNull())
        }

        internal fun getByPriority(priority: Int): PlayerFocus? =
            findGroup(priority).get(priority)

        internal fun getGroup(groupName: String = "*"): PlayerFocus? =
            getFocusGroup(groupName)?.focus

        internal fun getCurrentPriority(): Int {
            return getCurrent()?.priority ?: Int.MAX_VALUE
        }

        internal fun request(
            priority: Int,
            observer: PlayerFocus.Observer? = null
        ): PlayerFocus =
            SharedPlayerFocus.get(priority, observer)

        internal fun request(
            priority: Int,
            observer: (PlayerFocus, Boolean, ZenteMex) -> Unit
        ): PlayerFocus =
            request(priority, ObserverAdapter(observer))

        internal fun create(
            priority: Int,
            observer: PlayerFocus.Observer? = null
        ): PlayerFocus =
            PlayerFocusImpl(findGroup(priority), priority, observer)

        internal fun create(
            priority: Int,
            observer: (PlayerFocus, Boolean, ZenteMex) -> Unit
        ): PlayerFocus =
            create(priority, ObserverAdapter(observer))

        internal fun acquire(
            block: PlayerFocus.Condition.Factory.() -> PlayerFocus.Condition
        ): PlayerFocus? {
            // Returns null when no focus exists at all; otherwise it requests the default priority
            // of the top focus's group.
            return getCurrent()?.let { topFocus ->
                PlayerFocus.request(PlayerFocus.getGroupPriorityOrDefault(topFocus.groupName))
                    ?.apply { releaseWhenBy(block) }
            }
        }

        internal fun clearAll() {
            rootGroup.release()

            focusGroups.clear()
        }
    }

    val id: Long = nextId++

    val context: Context = ZenteMex.installedConfigurationOrThrow.context

    override var observer: PlayerFocus.Observer? = null
        set(value) {
            field = value
            // A new observer is told the current state at once, but only while the group holds a
            // player.
            focusGroup.player?.let {
                value?.onFocusChanged(this, hasFocus, it)
            }
        }

    var basePriority: Int = priority
        set(value) {
            field = value

            updateLabels()
        }

    override val priority: Int
        get() = basePriority

    private var attached = false
    val hasFocus: Boolean
        get() = attached

    override fun hasFocus() = hasFocus

    override fun fork(): PlayerFocus = create(priority)

    override var player: ZenteMex? = null
        private set
    private var silenced = false


    override val groupName: String
        get() = name

    private fun notifyFocusChange(hasFocus: Boolean, player: ZenteMex) {
        if (hasFocus) {
            // Pending actions run on gaining focus even when silenced. The queue is copied and
            // cleared first, so an action that queues another through waitFor does not change the
            // list being iterated.
            if (pendingActions.isNotEmpty()) {
                val actions = pendingActions.toTypedArray()
                pendingActions.clear()
                actions.forEach {
                    it(player)
                }
            }
        }

        // Silencing hides only observer callbacks and logging, not pending actions.
        if (silenced) {
            return
        }

        Logger.debug(TAG, "${focusGroup.name}: $label focusChange: $hasFocus")

        observer?.onFocusChanged(this, hasFocus, player)
        observers.toList().forEach {
            it.onFocusChanged(this, hasFocus, player)
        }
    }

    private val name: String = focusGroup.name
    private val pendingActions = LinkedList<ZenteMex.() -> Unit>()
    private val observers = mutableListOf<PlayerFocus.Observer>()

    var shortLabel: String = ""
        get() {
            // An empty label means it has not been built yet, so it is built on first read. The
            // basePriority setter rebuilds it when the priority changes.
            if (field.isEmpty()) {
                updateLabels()
            }
            return field
        }

    var label: String = ""
        get() {
            if (field.isEmpty()) {
                updateLabels()
            }
            return field
        }

    init {
        // The label is read here before any property set later in the constructor, which is why it
        // is built lazily.
        Logger.debug(TAG, "${focusGroup.name}: $label init")
        // The focus is pushed before the observer is assigned, so the observer setter can already
        // see the group's player.
        focusGroup.registerFocus(this)
        this.observer = focusObserver
    }

    private fun updateLabels() {
        shortLabel = "$PADDING${priority.toPriorityString()}(#$id|".take(SHORT_LABEL_LENGTH)
        label = "${priority.toPriorityString()}(#$id)}"
    }

    override fun subscribe(skipLast: Boolean, observer: PlayerFocus.Observer): Cancelable {
        observers += observer
        // With skipLast false, the new observer gets the current state right away, if the group
        // has a player.
        if (!skipLast) {
            focusGroup.player?.let {
                observer.onFocusChanged(this, hasFocus, it)
            }
        }
        return Subscription(observers, observer)
    }

    override fun withPlayer(block: (ZenteMex) -> Unit) {
        // Runs now when focused; otherwise the block waits until the next focus gain.
        if (hasFocus) {
            block(player!!)
        } else {
            pendingActions += block
        }
    }

    internal fun setPlayer(value: ZenteMex?) {
        if (value == player) {
            return
        }
        // The order differs by direction. When attaching, the player is stored before notifying so
        // observers get the new one. When detaching, observers are notified with the old player
        // and it is cleared afterwards.
        attached = value != null
        if (hasFocus) {
            player = value
        }
        player?.let { notifyFocusChange(hasFocus, it) }
        if (!hasFocus) {
            player = value
        }
    }

    override fun swap(player: ZenteMex, silence: Boolean): ZenteMex? {
        // Returns null when there is no current player or it is the same one. Otherwise the focus
        // detaches and reattaches, with callbacks muted if silence is true, and the old player is
        // returned.
        return this.player?.let { old ->
            if (old == player) {
                return null
            }
            silenced = silence
            setPlayer(null)
            focusGroup.player = null
            setPlayer(player)
            focusGroup.player = player
            silenced = false
            old
        }
    }

    override fun release() {
        val hasFocus = focusGroup.unregisterFocus(this)

        // Observers are dropped even when this focus is no longer in its group.
        observers.clear()

        if (!hasFocus) {
            return
        }

        Logger.debug(TAG, "${focusGroup.name}: $label release")
    }

    // When a releaseAfter timeout will release this focus; 0 while none is set.
    private var releaseAtMs: Long = 0L

    override val remainingMs: Long
        get() = if (releaseAtMs == 0L) 0L else maxOf(0L, releaseAtMs - SystemClock.elapsedRealtime())

    override fun releaseAfter(afterMs: Long) {
        releaseAtMs = SystemClock.elapsedRealtime() + afterMs
        super.releaseAfter(afterMs)
    }

    override fun move(priority: Int): PlayerFocus {
        focusGroup.move(this, priority)
        return this
    }
}
