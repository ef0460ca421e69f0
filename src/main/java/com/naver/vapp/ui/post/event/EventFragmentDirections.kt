package com.naver.vapp.ui.post.event

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Event screen actions just forward to the shared main graph actions.
 */
class EventFragmentDirections private constructor() {
    companion object {
        fun actionToMain(): NavDirections =
            NavMainDirections.mainDirections()

        fun actionToHome(): NavDirections =
            NavMainDirections.actionToHome()
    }
}
