package com.naver.zentemex.player

internal class LostFocusCondition(priority: Int?) : BaseCondition(),
    PlayerFocus.GlobalObserver {
    /**
     * Int.MAX_VALUE means no priority given; onRequested then takes the caller's priority.
     */
    private var priority: Int = priority ?: Int.MAX_VALUE

    override fun onFocusAcquired(priority: Int) {
        super<PlayerFocus.GlobalObserver>.onFocusAcquired(priority)
    }

    override fun onPriorityChanged(priority: Int, previousPriority: Int) {
        // Completes once the watched priority stops being the current one.
        if (previousPriority == this.priority) {
            complete()
        }
    }

    override fun cancel() {
        PlayerFocus.removeGlobalObserver(this)
    }

    override fun onFocusReleased(priority: Int) {
        super<PlayerFocus.GlobalObserver>.onFocusReleased(priority)
    }

    override fun onCompleted() {
        PlayerFocus.removeGlobalObserver(this)
    }

    override fun onRequested(callerPriority: Int) {
        if (priority == Int.MAX_VALUE) {
            priority = callerPriority
        }
        // Focus is already elsewhere, so the condition is met immediately without registering an
        // observer.
        if (priority != PlayerFocus.currentPriority) {
            complete()
        } else {
            // The observer is removed again in cancel and onCompleted.
            PlayerFocus.addGlobalObserver(this)
        }
    }

    override fun toString(): String = "lostFocus=${priority.toPriorityString()}"
}
