package com.naver.zentemex.player

import com.naver.zentemex.utils.Cancelable
import io.reactivex.functions.BiConsumer

interface PlayerFocus {
    companion object {
        const val TAG = "PlayerFocus"

        const val HIGHEST_PRIORITY: Int = Int.MAX_VALUE

        const val LOWEST_PRIORITY: Int = Int.MIN_VALUE

        /**
         * Sits 1000 below HIGHEST_PRIORITY, leaving room for priorities that must outrank the
         * default.
         */
        const val DEFAULT_PRIORITY: Int = Int.MAX_VALUE - 1000

        const val ANY_GROUP = "*"

        @JvmStatic
        fun addGlobalObserver(observer: GlobalObserver) {
            PlayerFocusImpl.addGlobalObserver(observer)
        }

        @JvmStatic
        fun removeGlobalObserver(observer: GlobalObserver) {
            PlayerFocusImpl.removeGlobalObserver(observer)
        }

        @JvmStatic
        fun setPriorities(groupName: String, vararg priorities: Int) {
            PlayerFocusImpl.setPriorities(groupName, *priorities)
        }

        fun getGroup(groupName: String = ANY_GROUP): PlayerFocus? {
            return PlayerFocusImpl.getGroup(groupName)
        }

        fun getGroupPriority(groupName: String = ANY_GROUP): Int {
            return PlayerFocusImpl.getGroupPriority(groupName)
        }

        fun getGroupPriorityOrDefault(groupName: String = ANY_GROUP): Int {
            // Falls back to DEFAULT_PRIORITY when no group is registered under `groupName`, unlike
            // getGroupPriority, which leaves the missing case to PlayerFocusImpl.
            return PlayerFocusImpl.getFocusGroup(groupName)?.priority ?: DEFAULT_PRIORITY
        }

        fun getByPriority(priority: Int): PlayerFocus? {
            return PlayerFocusImpl.getByPriority(priority)
        }

        @JvmStatic
        val current: PlayerFocus?
            get() = PlayerFocusImpl.getCurrent()

        @JvmStatic
        val currentPriority: Int
            get() = PlayerFocusImpl.getCurrentPriority()

        fun create(priority: Int, observer: Observer? = null): PlayerFocus {
            return PlayerFocusImpl.create(priority, observer)
        }

        fun create(priority: Int, observer: ((PlayerFocus, Boolean, ZenteMex) -> Unit)): PlayerFocus {
            return PlayerFocusImpl.create(priority, observer)
        }

        @JvmStatic
        fun keepAlive(durationMs: Long): PlayerFocus? {
            // Keeps a focus until `durationMs` elapses; a null result is passed through from
            // acquire.
            return acquire { timeout(durationMs) }
        }

        @JvmStatic
        fun acquire(block: (Condition.Factory.() -> Condition)): PlayerFocus? {
            return PlayerFocusImpl.acquire(block)
        }

        /**
         * 우선순위별 이름을 등록한다.
         */
        @JvmStatic
        fun putHints(vararg hints: Pair<Int, String>) {
            for (hint in hints) {
                // A later hint for the same priority overwrites the earlier name.
                priorityNames[hint.first] = hint.second
            }
        }

        @JvmStatic
        @JvmOverloads
        fun request(priority: Int, observer: Observer? = null): PlayerFocus {
            return PlayerFocusImpl.request(priority, observer)
        }

        @JvmStatic
        fun request(priority: Int, observer: (PlayerFocus, Boolean, ZenteMex) -> Unit): PlayerFocus {
            return PlayerFocusImpl.request(priority, observer)
        }

        @JvmStatic
        fun withFocusedPlayer(task: BiConsumer<PlayerFocus, ZenteMex>): PlayerFocus? {
            return withFocusedPlayer { focus, player -> task.accept(focus, player) }
        }

        @JvmStatic
        fun withFocusedPlayer(task: (PlayerFocus, ZenteMex) -> Unit): PlayerFocus? {
            return current?.also { focus ->
                focus.player?.let { player -> task(focus, player) }
            }
        }
    }

    /**
     * Focus 변경에 대한 Observer.
     *
     */
    interface Observer {
        /**
         * 새로운 [player]에 대해 [focus]를 획득했거나, 빼앗긴 경우 호출된다.
         *
         * @param focus [player]에 대한 [focus]가 변경된 인스턴스
         * @param hasFocus [player]에 대한 [focus]를 획득/빼앗김이 발생한 경우 `true`/`false`
         * @param player Focus를 가진/빼앗긴 인스턴스
         */
        fun onFocusChanged(focus: PlayerFocus, hasFocus: Boolean, player: ZenteMex)
    }

    /**
     * 모든 PlayerFocus의 우선순위를 확인하는 GlobalObserver.
     *
     */
    interface GlobalObserver {
        /**
         * [priority]에 해당하는 Focus가 시작되면 호출된다.
         *
         * @param priority 미리 설정한 Focus 우선순위
         */
        fun onFocusAcquired(priority: Int) {}

        /**
         * [previousPriority] 우선순위를 가지던 PlayerFocus의 우선순위가 [priority]로 바뀌었을 때 호출된다.
         *
         * @param priority 우선순위 변경 이후의 Focus 우선순위
         * @param previousPriority 우선순위 변경 이전의 Focus 우선순위
         */
        fun onPriorityChanged(priority: Int, previousPriority: Int) {}

        /**
         * [priority] 우선순위를 가지는 Focus를 잃은 경우 호출된다.
         *
         * @param priority Focus를 잃은 PlayerFocus의 우선순위
         */
        fun onFocusReleased(priority: Int) {}
    }

    val priority: Int

    val groupName: String

    val player: ZenteMex?

    fun hasFocus(): Boolean

    /**
     * With `skipLast` set to false, the observer may also receive the last known state on
     * subscribing.
     */
    fun subscribe(skipLast: Boolean = false, observer: Observer): Cancelable

    fun subscribe(skipLast: Boolean = false, observer: ((PlayerFocus, Boolean, ZenteMex) -> Unit)) =
        subscribe(skipLast, ObserverAdapter(observer))

    fun move(priority: Int): PlayerFocus

    fun fork(): PlayerFocus

    fun moveToGroup(): PlayerFocus {
        // With no group registered under this focus's groupName, the focus moves to
        // DEFAULT_PRIORITY.
        return move(getGroupPriorityOrDefault(groupName))
    }

    var observer: PlayerFocus.Observer?

    val remainingMs: Long

    /**
     * `silence` defaults to false; the previous player, if any, is returned.
     */
    fun swap(player: ZenteMex, silence: Boolean = false): ZenteMex?

    fun withPlayer(block: (ZenteMex) -> Unit)

    fun withTimeout(durationMs: Long): PlayerFocus {
        // The move happens first, so the timeout is scheduled on the focus returned by moveToGroup
        // rather than necessarily on this one.
        return moveToGroup().apply { releaseAfter(durationMs) }
    }

    fun waitFor(block: Condition.Factory.() -> Condition) {
        releaseWhen(block(Condition))
    }

    fun releaseWhen(condition: Condition) {
        // The caller's priority is passed along so priority-based conditions can compare against
        // this focus; `onDone` then calls release.
        condition.evaluate(priority) { release() }
    }

    fun releaseWhenBy(block: (Condition.Factory) -> Condition?) {
        block(Condition)?.let { releaseWhen(it) }
    }

    fun releaseAfter(afterMs: Long) {
        // A zero or negative delay releases at once instead of creating a TimeoutCondition.
        if (afterMs <= 0) {
            release()
        } else {
            releaseWhen(TimeoutCondition(afterMs))
        }
    }

    fun release()

    interface Condition {
        companion object Factory {
            fun focusRequested(): Condition {
                // A null priority is passed, with no specific priority given.
                return FocusRequestedCondition(null)
            }

            fun focusRequested(priority: Int): Condition {
                return FocusRequestedCondition(priority)
            }

            @JvmOverloads
            fun lostFocus(priority: Int? = null): Condition {
                return LostFocusCondition(priority)
            }

            @JvmOverloads
            fun gotFocus(priority: Int? = null): Condition {
                return GotFocusCondition(priority)
            }

            fun timeout(durationMs: Long): Condition {
                return TimeoutCondition(durationMs)
            }

            fun and(vararg conditions: Condition): Condition {
                // The varargs are copied into a list; with no arguments the list is empty.
                return AndCondition(listOf(*conditions))
            }

            fun or(vararg conditions: Condition): Condition {
                return OrCondition(listOf(*conditions))
            }
        }

        fun evaluate(callerPriority: Int, onDone: () -> Unit)

        fun cancel()

        infix fun and(condition: Condition): Condition {
            // Builds a new two-element AndCondition instead of extending an existing one, so
            // chained `a and b and c` nests conditions.
            return AndCondition(listOf(this, condition))
        }

        infix fun or(condition: Condition): Condition {
            return OrCondition(listOf(this, condition))
        }
    }
}
