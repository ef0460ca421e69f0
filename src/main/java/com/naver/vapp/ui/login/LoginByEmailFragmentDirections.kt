package com.naver.vapp.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

class LoginByEmailFragmentDirections private constructor() {
	companion object {
		/**
		 * Navigation actions this screen can fire, each with no arguments.
		 */
		fun actionToNextStep(): NavDirections = ActionOnlyNavDirections(R.id.action_to_next_step)
		fun actionToPreviousStep(): NavDirections = ActionOnlyNavDirections(R.id.action_to_previous_step)

		/**
		 * Global actions are passed through from NavMainDirections so they are reachable from this
		 * screen too.
		 */
		fun actionToMain(): NavDirections = NavMainDirections.mainDirections()
		fun actionToHome(): NavDirections = NavMainDirections.actionToHome()
	}
}
