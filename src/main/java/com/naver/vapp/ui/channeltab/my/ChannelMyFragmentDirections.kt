package com.naver.vapp.ui.channeltab.my

import android.os.Bundle
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

class ChannelMyFragmentDirections private constructor() {
    data class ActionChannelMyFragmentToChannelTabFragment(
        val channelName: String,
        val channelCode: String,
        val boardId: String? = null,
        val showJoinPopup: Boolean = false
    ) : NavDirections {
        /**
         * Tied to a navigation action id; renaming that action in the graph breaks this.
         */
        override fun getActionId(): Int = R.id.action_channelMyFragment_to_channelTabFragment

        /**
         * boardId is stored even when null, so the destination sees the key with a null value.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("channelName", channelName)
            putString("channelCode", channelCode)
            putString("boardId", boardId)
            putBoolean("showJoinPopup", showJoinPopup)
        }
    }

    companion object {
        fun actionChannelMyFragmentToChannelTabFragment(
            channelName: String,
            channelCode: String,
            boardId: String? = null,
            showJoinPopup: Boolean = false
        ): NavDirections =
            ActionChannelMyFragmentToChannelTabFragment(channelName, channelCode, boardId, showJoinPopup)

        /**
         * Both delegate to global actions defined in the main navigation graph.
         */
        fun actionToMain() : NavDirections = NavMainDirections.actionToLogin()
        fun actionToMainAlternate() : NavDirections = NavMainDirections.actionToHome()
    }
}
