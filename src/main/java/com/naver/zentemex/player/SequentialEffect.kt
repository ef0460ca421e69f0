package com.naver.zentemex.player

internal class SequentialEffect(vararg effects: Transition.Effect) : Transition.Effect {

    val effects: List<Transition.Effect> = effects.map { SafeFactorEffect(it) }
    private val totalDuration = effects.sumOf { it.duration }

    init {
        require(effects.none { it.duration < 0 }) { "`duration` must be >= 0" }
    }

    override fun apply(player: Player, factor: Float) {
        var prev = 0f
        for (effect in effects) {
            // Each effect owns its duration's share of 0..1: durations 100 and 300 give spans 0.25
            // and 0.75, so factor 0.5 drives the second at 0.333.
            val span = effect.duration.toFloat() / totalDuration
            if (span > 0 && factor < prev + span) {
                effect.apply(player, (factor - prev) / span)
                break
            }
            // Passed effects are driven to 1 so they finish even when a factor jumps past them.
            effect.apply(player, 1f)
            prev += span
        }
    }

    override val duration: Long = totalDuration

    override fun toString() = "Sequential ${effects.joinToString(" & ", "[", "]")}"
}
