package com.naver.vapp.ui.globaltab.more.setting.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

/**
 * Static holder for the nav actions; the private constructor keeps it from being instantiated.
 */
class AccountFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, so it wraps only the action id.
         */
        fun actionToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_to_main)
        fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_settings)
    }
}
