package com.naver.vapp.ui.globaltab.feed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

/**
 * Navigation directions for this screen; only the companion is used, never an instance.
 */
class FeedFragmentDirections private constructor() {
    companion object {
        fun actionFeed(): NavDirections =
            ActionOnlyNavDirections(R.id.Y0)
    }
}
