package com.naver.vapp.ui.globaltab.more.setting.push

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

/**
 * Only a holder for navigation actions; the private constructor blocks instances.
 */
class PushSettingForChannelListFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; the fragment itself navigates with channel args in a bundle
         * instead.
         */
        fun toChannelSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_channel_my_setting)
    }
}
