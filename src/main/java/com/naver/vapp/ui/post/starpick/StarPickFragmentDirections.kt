package com.naver.vapp.ui.post.starpick

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
class StarPickFragmentDirections private constructor() {
    companion object {
        fun navigateToDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_star_pick_to_detail)

        /**
         * Home and main actions are delegated to the shared main graph directions instead of being
         * defined here.
         */
        fun navigateToHome() : NavDirections {
            return NavMainDirections.actionToHome()
        }

        fun navigateToMain() : NavDirections {
            return NavMainDirections.navigateToMain()
        }
    }
}
