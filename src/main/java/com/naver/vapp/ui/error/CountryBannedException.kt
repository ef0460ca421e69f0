package com.naver.vapp.ui.error

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.shared.api.core.ApiError

/**
 * Carries only the error message from the API error into the destination's arguments.
 */
class CountryBannedException(private val apiError: ApiError) : UIException() {
    /**
     * Swaps the container at errorResId for the country-ban destination.
     */
    override fun showError(fm: FragmentManager, @IdRes errorResId: Int) {
        showErrorFragment(
            fm,
            errorResId,
            R.id.countryBannedExceptionFragment,
            CountryBannedExceptionFragmentArgs(apiError.message ?: "").toBundle()
        )
    }
}
