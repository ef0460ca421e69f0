package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Opens the R.id.hE destination in the given container with no arguments.
 */
class NoPurchasesVlivePlusItemException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.hE)
    }
}
