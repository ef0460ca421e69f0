package com.naver.vapp.ui.playback

import androidx.arch.core.util.Function
import com.naver.vapp.ui.home.GlobalViewModel

object ReadyStateMapper : Function<GlobalViewModel.InitState, Boolean> {
    override fun apply(state: GlobalViewModel.InitState?): Boolean {
        // A null state maps to false, so only READY yields true.
        return state == GlobalViewModel.InitState.READY
    }
}
