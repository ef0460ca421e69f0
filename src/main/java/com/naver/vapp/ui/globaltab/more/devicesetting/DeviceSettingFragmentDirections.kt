package com.naver.vapp.ui.globaltab.more.devicesetting

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Has no instances. It only forwards the global navigation actions from NavMainDirections.
 */
class DeviceSettingFragmentDirections private constructor() {
    companion object {
        fun globalAction(): NavDirections {
            return NavMainDirections.actionToLogin()
        }

        fun alternateGlobalAction(): NavDirections {
            return NavMainDirections.actionToHome()
        }
    }
}
