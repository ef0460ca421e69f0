package com.naver.vapp.ui.channeltab.channelhome.chat

object CloseNoOpAction : Function0<Unit> {
    /**
     * Used where a close callback is required but nothing should happen.
     */
    override fun invoke() {
        // No-op
    }
}
