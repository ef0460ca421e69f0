package com.naver.vapp.ui.channeltab.channelhome.about

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Holds no screen-specific actions; both directions are forwarded to the main graph.
 */
class ChannelAboutFragmentDirections private constructor() {
    companion object {

        fun getMainDirections(): NavDirections = NavMainDirections.actionToLogin()

        fun getDefaultDirections(): NavDirections = NavMainDirections.actionToHome()
    }
}
