package com.naver.vapp.ui.globaltab.more.store.vliveplus

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Holds only static factories; the private constructor blocks instances.
 */
class ProductFragmentDirections private constructor() {
    companion object {
        /**
         * Delegates to the shared main graph actions, so these targets are defined in one place.
         */
        fun openMain(): NavDirections {
            return NavMainDirections.actionToHome()
        }

        fun openStore(): NavDirections {
            return NavMainDirections.actionToHome()
        }
    }
}
