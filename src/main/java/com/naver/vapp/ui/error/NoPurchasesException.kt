package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.shared.api.core.ApiError

/**
 * Carries the API error and an optional scene id into the error screen's navigation arguments.
 */
class NoPurchasesException constructor(
    val apiError: ApiError,
    private val sceneId: String? = null
) : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        // Arguments are packed into a bundle so the destination fragment can read apiError and
        // sceneId.
        showErrorFragment(
            fm, errorResId, R.id.eE,
            NoPurchasesExceptionFragmentArgs(apiError, sceneId).toBundle()
        )
    }
}
