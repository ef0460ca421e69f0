package com.naver.vapp.ui.channeltab.channelhome.chat

import io.reactivex.functions.Action

object PauseNoOpAction : Action {
    /**
     * Completion of the pause call needs no follow-up.
     */
    override fun run() {
        // No-op
    }
}
