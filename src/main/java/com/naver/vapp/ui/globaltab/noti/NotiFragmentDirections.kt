package com.naver.vapp.ui.globaltab.noti

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

class NotiFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, so the destination receives an empty bundle.
         */
        fun getNotiAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.u1)
        }
    }
}
