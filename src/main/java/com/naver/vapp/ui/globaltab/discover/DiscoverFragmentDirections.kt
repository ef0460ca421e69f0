package com.naver.vapp.ui.globaltab.discover

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

class DiscoverFragmentDirections private constructor() {
    companion object {
        /**
         * Navigation without arguments to the N0 destination.
         */
        fun createAction(): NavDirections = ActionOnlyNavDirections(R.id.N0)
    }
}
