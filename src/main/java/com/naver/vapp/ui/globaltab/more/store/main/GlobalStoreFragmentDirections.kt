package com.naver.vapp.ui.globaltab.more.store.main

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

class GlobalStoreFragmentDirections private constructor() {
    companion object {
        /**
         * Both actions pass straight through to the main navigation graph's directions.
         */
        fun mainActionOne(): NavDirections = NavMainDirections.actionToLogin()

        fun mainActionTwo(): NavDirections = NavMainDirections.actionToHome()
    }
}
