package com.naver.vapp.ui.login

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

class LoginSendPasswordResetMailFragmentDirections private constructor() {
	companion object {

		/**
		 * Only the global actions are exposed; this screen defines no actions of its own.
		 */
		fun actionToMain(): NavDirections = NavMainDirections.mainDirections()
		fun actionToHome(): NavDirections = NavMainDirections.actionToHome()
	}
}
