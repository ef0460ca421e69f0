package com.naver.vapp.ui.playback

import androidx.navigation.NavOptionsBuilder
import com.naver.vapp.R

object OnVideoReadyNavOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        // Removes everything up to and including playbackVideoFragment, so Back skips that screen.
        navOptions.popUpTo(R.id.playbackVideoFragment, PopUpToInclusive)
    }
}
