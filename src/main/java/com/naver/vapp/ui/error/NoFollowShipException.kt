package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows the no-follow error screen.
 */
class NoFollowShipException : UIException() {
    override fun showError(fm: FragmentManager, @IdRes errorResId: Int) {
        this.showErrorFragment(fm, errorResId, R.id.VD)
    }
}
