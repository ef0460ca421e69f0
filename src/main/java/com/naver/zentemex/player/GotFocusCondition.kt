package com.naver.zentemex.player

internal class GotFocusCondition(
    priority: Int?
) : BaseCondition(), PlayerFocus.GlobalObserver {
    /**
     * Int.MAX_VALUE marks "no priority yet"; the first request fills it in.
     */
    private var priority: Int = priority ?: Int.MAX_VALUE

    override fun onRequested(callerPriority: Int) {
        if (priority == Int.MAX_VALUE) priority = callerPriority
        // Completes at once if the priority already holds focus, otherwise waits for a matching
        // priority change.
        if (priority == PlayerFocus.currentPriority) complete()
        else PlayerFocus.addGlobalObserver(this)
    }

    override fun onPriorityChanged(priority: Int, previousPriority: Int) {
        if (priority == this.priority) complete()
    }

    override fun onCompleted() {
        PlayerFocus.removeGlobalObserver(this)
    }

    override fun cancel() {
        PlayerFocus.removeGlobalObserver(this)
    }

    override fun toString() = "gotFocus=${priority.toPriorityString()}"
}
