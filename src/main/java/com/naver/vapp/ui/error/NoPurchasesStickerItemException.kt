package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows its error by handing the fragment manager and container id to show with the R.id.gE
 * destination.
 */
class NoPurchasesStickerItemException : UIException() {
    override fun showError(fm: FragmentManager, @IdRes errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.gE)
    }
}
