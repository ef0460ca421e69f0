package com.naver.vapp.ui.globaltab.more.purchased

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Navigation helpers for leaving the purchases screen.
 */
class PurchasesFragmentDirections {
    companion object {
        /**
         * Delegates to the global main action so callers need no other directions class.
         */
        fun toMainDirections(): NavDirections {
            return NavMainDirections.mainDirections()
        }
    }
}
