package com.naver.vapp.ui.globaltab

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

class GlobalTabFragmentDirections private constructor() {
  companion object {
    fun actionToMainTab(): NavDirections = NavMainDirections.actionToLogin()

    /**
     * 인자로 넘겨받은 채널의 채널 탭으로 이동한다.
     */
    fun actionToChannelTab(
        channelName: String,
        channelCode: String,
        boardId: String? = null,
        showJoinPopup: Boolean = false
    ): NavDirections = ActionGlobalTabFragmentToChannelTabFragment(channelName, channelCode,
        boardId, showJoinPopup)

    /**
     * Action-only directions carry no arguments.
     */
    fun actionToFirstTab(): NavDirections = ActionOnlyNavDirections(R.id.W0)

    fun actionToSecondTab(): NavDirections = ActionOnlyNavDirections(R.id.X0)

    fun actionToNavMain(): NavDirections = NavMainDirections.actionToHome()
  }

  data class ActionGlobalTabFragmentToChannelTabFragment(
    val channelName: String,
    val channelCode: String,
    val boardId: String? = null,
    val showJoinPopup: Boolean = false,
  ) : NavDirections {
    /**
     * Argument keys below must match the names the destination reads.
     */
    override fun getActionId(): Int = R.id.V0

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("channelName", this.channelName)
      result.putString("channelCode", this.channelCode)
      // boardId is stored even when null, so the key is always present in the Bundle.
      result.putString("boardId", this.boardId)
      result.putBoolean("showJoinPopup", this.showJoinPopup)
      return result
    }
  }
}
