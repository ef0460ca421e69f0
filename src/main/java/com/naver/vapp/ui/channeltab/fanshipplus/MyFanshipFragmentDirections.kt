package com.naver.vapp.ui.channeltab.fanshipplus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.naver.vapp.R

class MyFanshipFragmentDirections private constructor() {

  data class ActionMyFanshipFragmentToWelcomeKitFragment(
    val fanshipKitSeq: Long,
    val modifyMode: Boolean = false,
    val ticketId: String?,
    val jobCloseInSuccessiveJobActivity: Boolean = false,
    val channelName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.t1

    /**
     * Keys here must match the argument names declared for the destination; nullable values are
     * stored as null, not omitted.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("fanshipKitSeq", this.fanshipKitSeq)
      result.putBoolean("modifyMode", this.modifyMode)
      result.putString("ticketId", this.ticketId)
      result.putBoolean("jobCloseInSuccessiveJobActivity", this.jobCloseInSuccessiveJobActivity)
      result.putString("channelName", this.channelName)
      return result
    }
  }

  companion object {
    /**
     * ticketId has no default, so callers must pass it, even as null, although it sits between
     * defaulted parameters.
     */
    fun actionToWelcomeKitFragment(
      fanshipKitSeq: Long,
      modifyMode: Boolean = false,
      ticketId: String?,
      jobCloseInSuccessiveJobActivity: Boolean = false,
      channelName: String? = null
    ): NavDirections = ActionMyFanshipFragmentToWelcomeKitFragment(
      fanshipKitSeq,
      modifyMode,
      ticketId,
      jobCloseInSuccessiveJobActivity,
      channelName
    )
  }
}
