package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

class SearchNoResultException : UIException() {

    override fun handle(fm: FragmentManager, @IdRes errorResId: Int) {
        // Shows the no-result screen inside the error container given by errorResId.
        handle(fm, errorResId, R.id.SearchNoResultExceptionFragment)
    }
}
