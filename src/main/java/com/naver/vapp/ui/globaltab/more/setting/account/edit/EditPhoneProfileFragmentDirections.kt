package com.naver.vapp.ui.globaltab.more.setting.account.edit

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Only a holder for navigation actions; the private constructor blocks instances.
 */
class EditPhoneProfileFragmentDirections private constructor() {
    companion object {
        /**
         * Both actions come from the main graph's global directions.
         */
        fun openMainTab(): NavDirections = NavMainDirections.actionToHome()

        fun openMainHome(): NavDirections = NavMainDirections.actionToHome()
    }
}
