package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows the bookmark-empty error screen in place of the given container.
 */
class NoBookmarkException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        this.showErrorFragment(fm, errorResId, R.id.QD)
    }
}
