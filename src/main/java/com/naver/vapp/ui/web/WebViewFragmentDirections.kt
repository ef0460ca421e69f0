package com.naver.vapp.ui.web

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Holds only static helpers; the private constructor prevents instances.
 */
class WebViewFragmentDirections private constructor() {
        companion object {
        /**
         * Both methods delegate to NavMainDirections.
         */
        fun getMainDirections(): NavDirections = NavMainDirections.mainDirections()
        fun getMainDirectionsAlternate(): NavDirections = NavMainDirections.alternateDirections()
        }
}
