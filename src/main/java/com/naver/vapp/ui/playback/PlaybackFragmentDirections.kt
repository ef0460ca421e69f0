package com.naver.vapp.ui.playback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

class PlaybackFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments; callers needing "extra_source" must supply it
         * separately.
         */
        fun openPlayback(): NavDirections = ActionOnlyNavDirections(R.id.v1)
    }
}
