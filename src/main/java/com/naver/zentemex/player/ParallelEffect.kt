package com.naver.zentemex.player

class ParallelEffect(vararg effects: Transition.Effect) : Transition.Effect {
    /**
     * Every effect is wrapped in SafeFactorEffect before it is stored.
     */
    val effects: List<Transition.Effect> = effects.map { SafeFactorEffect(it) }

    // The longest effect determines the duration of the whole group.
    private val totalDuration: Long = effects.map { it.duration }.maxOrNull() ?: 0L

    init {
        // Negative durations are rejected when the group is constructed.
        require(effects.all { it.duration >= 0 }) { "`duration` must be >= 0" }
    }

    override fun apply(player: Player, factor: Float) = effects.forEach {
        // f is this effect's share of the group's duration. For example, 500 of 1000 gives f =
        // 0.5, so a group factor of 0.25 drives the effect at 0.5, and it holds at 1 from 0.5
        // onward.
        val f = it.duration.toFloat() / duration
        it.apply(player, if (factor >= f) 1f else (factor / f))
    }

    override val duration: Long get() = totalDuration

    override fun toString(): String = effects.joinToString(" | ", "Parallel [", "]") {
        it.toString()
    }
}
