package com.naver.zentemex.player

internal class FocusRequestedCondition(
    private val priority: Int?
) : BaseCondition(), PlayerFocus.GlobalObserver {
    init {
        // Registered on construction; removed only on completion or cancel.
        PlayerFocus.addGlobalObserver(this)
    }

    override fun onFocusAcquired(priority: Int) {
        // A null priority matches any acquired focus.
        if (this.priority?.equals(priority) != false) complete()
    }

    override fun onCompleted() {
        PlayerFocus.removeGlobalObserver(this)
    }

    override fun cancel() {
        PlayerFocus.removeGlobalObserver(this)
    }

    override fun toString() = "requestFocus=${priority?.toPriorityString() ?: "any"}"
}
