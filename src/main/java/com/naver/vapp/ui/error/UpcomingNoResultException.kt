package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

class UpcomingNoResultException : UIException() {
    override fun showError(
        fm: FragmentManager,
        errorResId: Int
    ) {
        // Targets R.id.q40 instead of the 0 used by UnknownException.
        showErrorFragment(fm, errorResId, R.id.q40)
    }
}
