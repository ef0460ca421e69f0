package com.naver.vapp.base.store.buycoin

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Not instantiable. It only forwards to NavMainDirections.
 */
class BuyCoinFragmentDirections private constructor() {

    companion object {

        /**
         * Delegates unchanged, so destinations and arguments match NavMainDirections.
         */
        fun mainDirections(): NavDirections = NavMainDirections.mainDirections()

        fun alternateDirections(): NavDirections = NavMainDirections.alternateDirections()
    }
}
