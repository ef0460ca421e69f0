package com.naver.vapp.ui.channeltab.writing.shareoption.country

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Navigation shortcuts from country search; both only forward to the shared actions in
 * NavMainDirections.
 */
class CountrySearchFragmentDirections private constructor() {
    companion object {
        fun toMainTab(): NavDirections =
            NavMainDirections.actionToLogin()

        fun toMainSearch(): NavDirections =
            NavMainDirections.actionToHome()

    }
}
