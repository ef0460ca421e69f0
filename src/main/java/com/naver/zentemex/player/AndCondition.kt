package com.naver.zentemex.player

/**
 * Completes only after every wrapped condition has reported back; the count is reset on completion.
 */
internal class AndCondition(private val conditions: List<PlayerFocus.Condition>) : BaseCondition() {
    private var count = 0

    override fun cancel() {
        conditions.forEach { it.cancel() }
    }

    /**
     * An empty conditions list never calls complete, because no callback ever raises the count.
     */
    override fun onRequested(request: Int) = conditions.forEach { condition ->
        condition.evaluate(request) {
            // Assumes each condition calls back once per request; a repeated callback would be
            // counted twice.
            count++
            if (count == conditions.size) {
                count = 0
                complete()
            }
        }
    }

    override fun toString(): String {
        return conditions.joinToString(" and ")
    }
}
