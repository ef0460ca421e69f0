package com.naver.vapp.ui.error

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.naver.vapp.R
import com.naver.vapp.shared.api.core.ApiError

/**
 * The ApiError travels in the bundle under ARG_API_ERROR, the same key the fragment's args read
 * back.
 */
class MemberLevelException(private val apiError: ApiError) : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        showErrorFragment(
            fm,
            errorResId,
            R.id.memberLevelExceptionFragment,
            bundleOf(MemberLevelExceptionFragment.ARG_API_ERROR to apiError)
        )
    }
}
