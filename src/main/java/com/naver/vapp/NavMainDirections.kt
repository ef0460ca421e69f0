package com.naver.vapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation actions from the main graph. The private constructor means only the companion
 * factories are used.
 */
class NavMainDirections private constructor() {
    companion object {
        fun actionToLogin(): NavDirections {
            return ActionOnlyNavDirections(R.id.Ln)
        }

        fun actionToHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.U0)
        }

        fun navigateToMain(): NavDirections = actionToHome()

        fun mainDirections(): NavDirections = actionToHome()

        fun alternateDirections(): NavDirections = actionToLogin()
    }
}
