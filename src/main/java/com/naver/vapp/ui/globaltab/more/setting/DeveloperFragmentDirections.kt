package com.naver.vapp.ui.globaltab.more.setting

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
class DeveloperFragmentDirections private constructor() {
  companion object {
    fun mainDirections(): NavDirections {
      return NavMainDirections.actionToLogin()
    }

    fun mainDirectionsAlt(): NavDirections {
      return NavMainDirections.actionToHome()
    }
  }
}
