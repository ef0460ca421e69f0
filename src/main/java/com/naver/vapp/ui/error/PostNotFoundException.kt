package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

class PostNotFoundException : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        // Shows the error inside the container with this id.
        showErrorFragment(fm, errorResId, R.id.QI)
    }
}
