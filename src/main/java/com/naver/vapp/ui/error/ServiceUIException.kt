package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

class ServiceUIException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        // Routes to the service error screen, which offers a retry.
        showErrorFragment(fm, errorResId, R.id.ServiceUIExceptionFragment)
    }
}
