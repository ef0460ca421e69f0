package com.naver.vapp.ui.channeltab.my.specialmessage.end

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Only holds factory methods; the private constructor blocks instances.
 */
class SpecialMessageFragmentDirections private constructor() {
    companion object {
        fun mainDirections(): NavDirections = NavMainDirections.actionToLogin()

        fun alternateMainDirections(): NavDirections = NavMainDirections.actionToHome()
    }
}
