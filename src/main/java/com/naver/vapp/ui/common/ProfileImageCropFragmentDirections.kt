package com.naver.vapp.ui.common

import androidx.navigation.NavDirections

import com.naver.vapp.NavMainDirections

/**
 * Not instantiable; it only forwards to the global NavMainDirections actions, so both targets come
 * from the main graph.
 */
class ProfileImageCropFragmentDirections private constructor() {

    companion object {
        fun actionMain(): NavDirections = NavMainDirections.actionToLogin()

        fun actionMainAlt(): NavDirections = NavMainDirections.actionToHome()
    }

}
