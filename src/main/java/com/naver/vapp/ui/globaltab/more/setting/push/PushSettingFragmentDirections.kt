package com.naver.vapp.ui.globaltab.more.setting.push

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

class PushSettingFragmentDirections private constructor() {
	companion object {
		/**
		 * Action-only directions carry no arguments. Any needed bundle must be passed separately,
		 * as onResume does.
		 */
		fun actionToSettings(): NavDirections {
			return ActionOnlyNavDirections(R.id.P1)
		}

		fun actionToOtherDestination(): NavDirections {
			return ActionOnlyNavDirections(R.id.Q1)
		}
	}
}
