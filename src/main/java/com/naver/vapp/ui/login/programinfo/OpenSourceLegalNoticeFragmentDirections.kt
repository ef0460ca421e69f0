package com.naver.vapp.ui.login.programinfo

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Navigation entry points for the legal notice screen; only the companion factories are usable.
 */
class OpenSourceLegalNoticeFragmentDirections private constructor() {
    companion object {
        fun toMainHome(): NavDirections = NavMainDirections.mainDirections()
        fun toMainBack(): NavDirections = NavMainDirections.alternateDirections()
    }


}
