package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Needs no arguments; the destination shows fixed content.
 */
class EmptyPostException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.emptyPostExceptionFragment)
    }
}
