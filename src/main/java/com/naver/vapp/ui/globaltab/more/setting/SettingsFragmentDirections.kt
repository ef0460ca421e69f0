package com.naver.vapp.ui.globaltab.more.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

/**
 * Each factory builds an action-only direction with no arguments; the action ids must exist in the
 * navigation graph.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun settingsAction1(): NavDirections {
      return ActionOnlyNavDirections(R.id.S1)
    }

    fun settingsAction2(): NavDirections {
      return ActionOnlyNavDirections(R.id.T1)
    }

    fun settingsAction3(): NavDirections {
      return ActionOnlyNavDirections(R.id.U1)
    }

    fun settingsAction4(): NavDirections {
      return ActionOnlyNavDirections(R.id.V1)
    }

    fun settingsAction5(): NavDirections {
      return ActionOnlyNavDirections(R.id.W1)
    }
  }
}
