package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.naver.vapp.R

class LoginRequiredException : UIException() {
    /**
     * Routes this error to the login-required fragment inside the container given by errorResId.
     */
    override fun showError(fm: FragmentManager, @IdRes errorResId: Int) =
        showErrorFragment(fm, errorResId, R.id.loginRequiredExceptionFragment)
}
