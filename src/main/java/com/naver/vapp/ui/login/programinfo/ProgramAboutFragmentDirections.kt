package com.naver.vapp.ui.login.programinfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

/**
 * Navigation entry points for the program info screen; toAboutAction uses the same action id as
 * the legal row's click handler.
 */
class ProgramAboutFragmentDirections private constructor() {
    companion object {
        fun toMainHome(): NavDirections = NavMainDirections.mainDirections()
        fun toAboutAction(): NavDirections = ActionOnlyNavDirections(R.id.action_programAbout_to_openSourceLegalNotice)
        fun toMainBack(): NavDirections = NavMainDirections.alternateDirections()
    }


}
