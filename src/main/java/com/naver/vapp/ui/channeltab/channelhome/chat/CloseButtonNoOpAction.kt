package com.naver.vapp.ui.channeltab.channelhome.chat

object CloseButtonNoOpAction : Function0<Unit> {
    /**
     * Used where a close button callback is required but nothing should happen.
     */
    override fun invoke() {
        // No-op
    }
}
