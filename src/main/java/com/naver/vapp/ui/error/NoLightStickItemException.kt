package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows its error screen through the base helper, passing R.id.YD as the navigation target.
 */
class NoLightStickItemException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.YD)
    }
}
