package com.naver.vapp.ui.channeltab.channelhome.board.option

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Only static factories are exposed; both directions delegate to the global NavMainDirections
 * actions.
 */
class PostPinOptionFragmentDirections private constructor() {
    companion object {
        fun toMain(): NavDirections = NavMainDirections.actionToLogin()
        fun toMainAlternate(): NavDirections = NavMainDirections.actionToHome()
    }
}
