package com.naver.vapp.ui.successive

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Only gives access to the shared main and secondary directions; it cannot be instantiated.
 */
class AgreementJobContainerDirections private constructor() {
    companion object {
        fun getMainDirections(): NavDirections = NavMainDirections.mainDirections()
        fun getSecondaryDirections(): NavDirections = NavMainDirections.alternateDirections()
    }
}
