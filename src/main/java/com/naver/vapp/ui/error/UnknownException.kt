package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

/**
 * Passes 0 as the last argument of showErrorFragment, unlike the upcoming-results exception.
 */
class UnknownException : UIException() {
    override fun showError(
        fm: FragmentManager,
        @IdRes errorResId: Int
    ) {
        showErrorFragment(fm, errorResId, 0)
    }
}
