package com.naver.vapp.ui.offline

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Holds only static navigation helpers; the private constructor keeps it from being instantiated.
 */
class OfflineFragmentDirections private constructor() {
    companion object {
        /**
         * Both helpers pass straight through to NavMainDirections, so this fragment shares the
         * main graph's actions.
         */
        fun getMainDirections(): NavDirections = NavMainDirections.mainDirections()

        fun getSecondaryDirections(): NavDirections = NavMainDirections.alternateDirections()
    }
}
