package com.naver.vapp.ui.channeltab.writing.shareoption

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Navigation shortcuts from this screen; both only forward to the shared actions in
 * NavMainDirections.
 */
class ShareOptionsFragmentDirections private constructor() {
    companion object {
        fun toMainTab(): NavDirections =
            NavMainDirections.actionToLogin()

        fun toMainSearch(): NavDirections =
            NavMainDirections.actionToHome()

    }
}
