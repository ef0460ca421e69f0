package com.naver.vapp.ui.mediaviewer

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Private constructor; only the companion's forwards to the shared main graph actions are used.
 */
class MediaViewerFragmentDirections private constructor() {
    companion object {
        fun mainActionOne(): NavDirections = NavMainDirections.mainDirections()

        fun mainActionTwo(): NavDirections = NavMainDirections.alternateDirections()
    }
}
