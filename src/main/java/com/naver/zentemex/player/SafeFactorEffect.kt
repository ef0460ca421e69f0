package com.naver.zentemex.player

internal class SafeFactorEffect(
    val effect: Transition.Effect
) : Transition.Effect {
    /**
     * -1 lies outside 0..1, so the first apply always reaches the wrapped effect.
     */
    private var lastFactor = -1f

    override fun apply(player: Player, factor: Float) {
        val fixedFactor = factor.coerceAtLeast(0f).coerceAtMost(1f)
        // Repeated factors after clamping are dropped, so the effect sees each value once in a
        // row.
        if (lastFactor != fixedFactor) {
            lastFactor = fixedFactor
            effect.apply(player, fixedFactor)
        }
    }

    override val duration: Long
        get() = effect.duration

    override fun toString() = effect.toString()
}
