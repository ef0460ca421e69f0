package com.naver.vapp.ui.channeltab.channelhome.chat

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Not meant to be instantiated; use the companion functions.
 */
class ChannelHomeChatFragmentDirections private constructor() {
    companion object {
        /**
         * Both functions delegate to the shared main graph directions.
         */
        fun mainDirections(): NavDirections = NavMainDirections.actionToLogin()

        fun mainAltDirections(): NavDirections = NavMainDirections.actionToHome()
    }
}
