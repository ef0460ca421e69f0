package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows its error screen through the base helper, passing R.id.aE as the navigation target.
 */
class NoNetworkException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.aE)
    }
}
