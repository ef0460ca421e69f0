package com.naver.vapp.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun navigateToDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_detail)

        fun navigateToHome() : NavDirections {
            return NavMainDirections.actionToHome()
        }

        fun navigateToMain() : NavDirections {
            return NavMainDirections.navigateToMain()
        }
    }
}
