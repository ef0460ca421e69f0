package com.naver.vapp.ui.channeltab.fanshipplus.ticket

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Only a holder for the static factories; never instantiated.
 */
class FanshipTicketFragmentDirections private constructor() {
  companion object {
    // Global actions shared through the main navigation graph
    fun actionGlobalFirst(): NavDirections = NavMainDirections.actionToLogin()

    /**
     * Delegates to the main graph so both actions keep one definition.
     */
    fun actionGlobalSecond(): NavDirections = NavMainDirections.actionToHome()
  }
}
