package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows the empty special box screen without arguments.
 */
class EmptySpecialBoxException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.emptySpecialBoxExceptionFragment)
    }
}
