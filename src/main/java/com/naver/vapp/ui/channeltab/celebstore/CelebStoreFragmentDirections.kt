package com.naver.vapp.ui.channeltab.celebstore

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Exposes only the shared main-graph directions; it is never instantiated.
 */
class CelebStoreFragmentDirections private constructor() {
    companion object {
        fun getMainDirections(): NavDirections = NavMainDirections.actionToLogin()

        fun getMainAltDirections(): NavDirections = NavMainDirections.actionToHome()
    }
}
