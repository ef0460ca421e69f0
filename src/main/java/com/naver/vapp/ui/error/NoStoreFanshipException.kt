package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Opens the R.id.mE destination with no arguments.
 */
class NoStoreFanshipException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.mE)
    }
}
