package com.naver.vapp.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

/**
 * Navigation entry points for the SNS login screen; the private constructor leaves only the
 * companion factories usable.
 */
class SnsLoginFragmentDirections private constructor() {
    companion object {
        fun toMainHome(): NavDirections = NavMainDirections.mainDirections()
        /**
         * Carries no arguments, so the destination is fixed by the action id alone.
         */
        fun toSnsLoginAction(): NavDirections = ActionOnlyNavDirections(R.id.action_sns_login)
        fun toMainBack(): NavDirections = NavMainDirections.alternateDirections()
    }


}
