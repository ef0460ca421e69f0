package com.naver.vapp.ui.channeltab.my.setting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

class ChannelMySettingFragmentDirections private constructor() {
    companion object {
        /**
         * Parameter order is name first, then code, the reverse of the Args class, so positional
         * callers must follow it.
         */
        fun actionChannelMySettingFragmentToChannelLeaveFragment(channelName: String, channelCode: String): NavDirections = ActionChannelMySettingFragmentToChannelLeaveFragment(channelName, channelCode)

        fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.action_channelMySettingFragment_actionOnly)
    }

    data class ActionChannelMySettingFragmentToChannelLeaveFragment(
            val channelName: String,
            val channelCode: String
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // These keys are what the leave screen's arguments are read by; changing them breaks
            // the destination's lookup.
            result.putString("channelName", this.channelName)
            result.putString("channelCode", this.channelCode)
            return result
        }

        override fun getActionId(): Int = R.id.action_channelMySettingFragment_to_channelLeaveFragment
    }
}
