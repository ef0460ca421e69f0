package com.naver.vapp.ui.splash

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Exposes the main graph's global actions from this screen; not meant to be instantiated.
 */
class SunsetFragmentDirections private constructor() {
    companion object {
        public fun mainDirections(): NavDirections = NavMainDirections.mainDirections()

        public fun alternateDirections(): NavDirections = NavMainDirections.alternateDirections()

    }
}
