package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.naver.vapp.R

/**
 * Shows the Google Play login error by handing the destination id to the shared error-fragment
 * helper.
 */
class GooglePlayLoginException : UIException() {
    override fun showError(fm: FragmentManager, @IdRes errorResId: Int) =
        showErrorFragment(fm, errorResId, R.id.googlePlayLoginExceptionFragment)
}
