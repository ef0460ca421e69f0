package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shows its error screen at the destination for the fanship-item case.
 */
class NoPurchasesFanshipItemException : UIException() {

    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(fm, errorResId, R.id.fE)
    }

}
