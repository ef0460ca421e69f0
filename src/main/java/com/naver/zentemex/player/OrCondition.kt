package com.naver.zentemex.player

/**
 * Succeeds as soon as any one of the wrapped conditions succeeds; the remaining conditions are
 * then cancelled.
 */
internal class OrCondition(
        private val conditions: List<PlayerFocus.Condition>
) : BaseCondition() {
    private var activeCondition: PlayerFocus.Condition? = null

    override fun onRequested(callerPriority: Int) {
        conditions.forEach { condition ->
            condition.evaluate(callerPriority) {
                // The first condition to succeed is recorded so that cancelOthers leaves it
                // running.
                activeCondition = condition
                cancelOthers()
                complete()
            }
        }
    }

    /**
     * Cancels every wrapped condition, including any that already succeeded.
     */
    override fun cancel() {
        conditions.forEach { condition ->
            condition.cancel()
        }
    }

    private fun cancelOthers() {
        conditions.forEach { condition ->
            if (condition != activeCondition) {
                condition.cancel()
            }
        }
    }

    override fun toString(): String {
        return conditions.joinToString(" or ")
    }
}
