package com.naver.vapp.ui.channeltab.my.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

/**
 * Only holds navigation actions; the private constructor means it is never instantiated.
 */
class ChannelLeaveFragmentDirections private constructor() {
    companion object {
        fun actionToLeaveConfirm(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_leave_confirm)

        fun actionToLeaveComplete(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_leave_complete)
    }
}
