package com.naver.vapp.ui.channeltab.channelhome.chat

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Both actions delegate to the global actions in NavMainDirections.
 */
class ChannelChatFragmentDirections private constructor() {
  companion object {
    fun getFirstAction(): NavDirections = NavMainDirections.actionToLogin()

    fun getSecondAction(): NavDirections = NavMainDirections.actionToHome()
  }
}
