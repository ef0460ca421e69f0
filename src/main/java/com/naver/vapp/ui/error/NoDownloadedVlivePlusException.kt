package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows the empty-downloads error screen.
 */
class NoDownloadedVlivePlusException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        this.showErrorFragment(fm, errorResId, R.id.TD)
    }
}
