package com.naver.vapp.ui.globaltab.more.mycoin

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Holds only static actions; the private constructor stops instances from being made.
 */
class MyCoinFragmentDirections private constructor() {
    companion object {
        /**
         * Both actions pass straight through to the main graph's global actions.
         */
        fun toMainAction(): NavDirections = NavMainDirections.actionToLogin()

        fun toMainAltAction(): NavDirections = NavMainDirections.actionToHome()
    }
}
