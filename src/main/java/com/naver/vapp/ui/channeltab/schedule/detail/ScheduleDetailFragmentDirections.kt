package com.naver.vapp.ui.channeltab.schedule.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

class ScheduleDetailFragmentDirections private constructor() {
  companion object {
    fun getFirstAction(): NavDirections = ActionOnlyNavDirections(R.id.M1)

    fun getSecondAction(): NavDirections = ActionOnlyNavDirections(R.id.wN)
  }
}
