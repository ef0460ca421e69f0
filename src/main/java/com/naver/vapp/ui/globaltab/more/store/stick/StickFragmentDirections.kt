package com.naver.vapp.ui.globaltab.more.store.stick

import androidx.navigation.NavDirections

import com.naver.vapp.NavMainDirections

class StickFragmentDirections private constructor() {

    companion object {

        /**
         * Both directions only forward to NavMainDirections, so they behave exactly like the
         * shared main-graph actions.
         */
        fun toMainDirections(): NavDirections = NavMainDirections.actionToLogin()

        fun toHomeDirections(): NavDirections = NavMainDirections.actionToHome()
    }
}
