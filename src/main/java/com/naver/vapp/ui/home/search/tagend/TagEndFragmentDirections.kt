package com.naver.vapp.ui.home.search.tagend

import androidx.navigation.NavDirections

import com.naver.vapp.NavMainDirections

/**
 * Only exposes the global actions; the fragment adds no destinations of its own.
 */
class TagEndFragmentDirections private constructor() {
    companion object {
		fun mainDirections(): NavDirections = NavMainDirections.actionToLogin()

		fun alternateDirections(): NavDirections = NavMainDirections.actionToHome()
    }
}
