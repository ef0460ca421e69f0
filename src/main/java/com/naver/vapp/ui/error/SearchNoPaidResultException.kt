package com.naver.vapp.ui.error

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * typeOrigin is forwarded to the no-paid-result screen so it knows which search produced it.
 */
class SearchNoPaidResultException(private val typeOrigin: Int) : UIException() {

    /**
     * Opens the searchNoPaidResultFragment destination with the given message resource and the
     * origin in its arguments.
     */
    override fun showError(fm: FragmentManager, @StringRes errorResId: Int) {
        showErrorFragment(
            fm,
            errorResId, R.id.searchNoPaidResultFragment, bundleOf(
                TYPE_ORIGIN_KEY to typeOrigin
            )
        )
    }

    companion object {
        private const val TYPE_ORIGIN_KEY = "KEY_TYPE_ORIGIN"
    }
}
