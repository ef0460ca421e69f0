package com.naver.vapp.ui.globaltab.more.store.search

import androidx.navigation.NavDirections

import com.naver.vapp.NavMainDirections

/**
 * The private constructor means this type is used only through its companion.
 */
class StoreSearchFragmentDirections private constructor() {
    companion object {

        /**
         * This returns the app-wide global action from the main navigation graph.
         */
        fun getMainDirections(): NavDirections {
            return NavMainDirections.actionToLogin()
        }
    }
}
