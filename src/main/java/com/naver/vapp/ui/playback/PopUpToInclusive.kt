package com.naver.vapp.ui.playback

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Also pops the target destination itself, not only the entries above it.
        popUpTo.inclusive = true
    }
}
