package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Passes true to the base class, unlike the other exceptions in this package.
 */
class NoHistoryChatException : UIException(true) {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        this.showErrorFragment(fm, errorResId, R.id.WD)
    }
}
