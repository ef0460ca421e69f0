package com.naver.vapp.base.push

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Holds no state; both directions simply forward to NavMainDirections.
 */
class PushTestFragmentDirections private constructor() {
  companion object {
    fun getMainDirections(): NavDirections = NavMainDirections.mainDirections()

    fun getAlternateDirections(): NavDirections = NavMainDirections.alternateDirections()
  }
}
