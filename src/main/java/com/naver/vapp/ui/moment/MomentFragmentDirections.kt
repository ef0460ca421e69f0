package com.naver.vapp.ui.moment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

/**
 * Builds navigation actions out of the moment screen; it is never created, only its companion is
 * used.
 */
class MomentFragmentDirections private constructor() {

    companion object {
        fun actionMomentFragmentToChannelTabFragment(
            channelName: String,
            channelCode: String,
            boardId: String? = null,
            showJoinPopup: Boolean = false
        ): NavDirections = ActionMomentFragmentToChannelTabFragment(
            channelName,
            channelCode,
            boardId,
            showJoinPopup
        )

        /**
         * These two hand off to the shared main graph's actions.
         */
        fun actionMomentFragmentToMainFirst(): NavDirections = NavMainDirections.actionToLogin()

        fun actionMomentFragmentToMainSecond(): NavDirections = NavMainDirections.actionToHome()
    }

    data class ActionMomentFragmentToChannelTabFragment(
        val channelName: String,
        val channelCode: String,
        val boardId: String? = null,
        val showJoinPopup: Boolean = false
    ) : NavDirections {
        /**
         * The id of the action to the channel tab.
         */
        override fun getActionId(): Int = R.id.g1

        /**
         * A fresh bundle is built on each read; boardId is put in even when null, and
         * showJoinPopup is false unless set.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("channelName", this.channelName)
            result.putString("channelCode", this.channelCode)
            result.putString("boardId", this.boardId)
            result.putBoolean("showJoinPopup", this.showJoinPopup)
            return result
        }
    }
}
