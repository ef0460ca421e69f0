package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

class SearchNoResultException : UIException() {

    override fun showError(fm: FragmentManager, @IdRes errorResId: Int) {
        // Shows the no-result screen inside the error container given by errorResId.
        showErrorFragment(fm, errorResId, R.id.SearchNoResultExceptionFragment)
    }
}
