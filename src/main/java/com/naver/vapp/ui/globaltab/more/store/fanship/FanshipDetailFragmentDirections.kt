package com.naver.vapp.ui.globaltab.more.store.fanship

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Only forwards to NavMainDirections, so these actions follow the main graph.
 */
class FanshipDetailFragmentDirections private constructor() {
    companion object {
        fun toMainFirst(): NavDirections = NavMainDirections.actionToLogin()

        fun toMainSecond(): NavDirections = NavMainDirections.actionToHome()
    }
}
