package com.naver.vapp.ui.error

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * kind chooses which message the fragment shows; it defaults to KIND_DEFAULT.
 */
class NoTaggedVideoException(val kind: Int = KIND_DEFAULT) : UIException() {

    override fun showError(fm: FragmentManager, errorResId: Int) {
        // The kind travels to the destination in a bundle keyed by kindArg.
        showErrorFragment(fm, errorResId, R.id.nE, bundleOf(kindArg to kind))
    }

    companion object {
        val kindArg = "kind"

        const val KIND_DEFAULT = 0
        const val KIND_ALTERNATE = 1
    }
}
