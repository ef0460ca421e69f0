package com.naver.vapp.ui.tutorial

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Navigation actions for the tutorial screen; both delegate to the shared main-graph directions.
 */
class TutorialFragmentDirections private constructor() {
    companion object {
        fun toNavMain(): NavDirections = NavMainDirections.mainDirections()
        fun toNavMainAlt(): NavDirections = NavMainDirections.alternateDirections()
    }
}
