package com.naver.vapp.ui.channeltab.channelhome.chat.room

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

class ChannelChatRoomListFragmentDirections private constructor() {
    companion object {
        /**
         * Both directions only delegate to the shared main graph; this screen defines no
         * destinations of its own.
         */
        fun getMainNavDirections(): NavDirections {
            return NavMainDirections.actionToLogin()
        }

        fun getAltNavDirections(): NavDirections {
            return NavMainDirections.actionToHome()
        }
    }
}
