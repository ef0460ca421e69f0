package com.naver.zentemex.player

/**
 * A utility class that makes it easy to implement a [PlayerFocus.Condition] class.
 */
abstract class BaseCondition : PlayerFocus.Condition {
    /**
     * Called when the player focus wants to challenge the right to control the player.
     *
     * You need to call [complete] as soon as possible to notify the status of the condition.
     *
     * You can start a timer to wait for the user's specified time.
     * Once you finish waiting, you can call [complete] to move to the next condition
     * or received the control the player.
     *
     * If you are calling an asynchronous method, you can call [complete]
     * in its callback method.
     *
     * @param callerPriority [PlayerFocus.CallerPriority] of the request.
     */
    open fun onRequested(callerPriority: Int) {
    }

    /**
     * Called when the player focus declares a new player control and ownership transferred to the
     * caller of [PlayerFocus.requestFocus].
     *
     * You may have to perform any tear down or animated conditions here.
     */
    open fun onCompleted() {
    }

    /**
     * Holds the callback only until complete() runs; null means nothing is pending.
     */
    private var onDone: (() -> Unit)? = null

    /**
     * The callback is stored before onRequested so that a condition calling complete() right away
     * still reaches it.
     */
    override fun evaluate(callerPriority: Int, onDone: () -> Unit) {
        this.onDone = onDone
        onRequested(callerPriority)
    }

    /**
     * Check a condition, that is, can the player control be transferred according to the condition?
     *
     * Once the condition is determined, the function must be called
     * to move to the next condition or declare ownership to the caller.
     *
     * To determine the condition, call the callback function immediately
     * or wait asynchronously.
     */
    fun complete() {
        // The callback is cleared before it is invoked, so a second or re-entrant complete() does
        // nothing. onCompleted runs only after the next step has been notified.
        onDone?.run {
            onDone = null
            invoke()
            onCompleted()
        }
    }

    /**
     * Overridden only to expose the default combinator from PlayerFocus.Condition; the behavior is
     * unchanged.
     */
    override fun and(condition: PlayerFocus.Condition): PlayerFocus.Condition {
        return super.and(condition)
    }

    override fun or(condition: PlayerFocus.Condition): PlayerFocus.Condition {
        return super.or(condition)
    }
}
