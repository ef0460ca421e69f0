package com.naver.zentemex.player

/**
 * Stateless, so one shared instance serves every clear; listeners receive null text.
 */
internal object ClearMediaTextNotifier : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        l.onMediaTextChanged(null)
    }
}
