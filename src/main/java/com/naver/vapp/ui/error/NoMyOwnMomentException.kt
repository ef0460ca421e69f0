package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows its error screen through the base helper, passing R.id.ZD as the navigation target.
 */
class NoMyOwnMomentException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.ZD)
    }
}
