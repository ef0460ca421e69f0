package com.naver.vapp.ui.error

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.shared.api.core.ApiError

/** 프로필 차단 !*/
class ProfileDeniedException(
    private val apiError: ApiError
) : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        // A missing data map or missing key yields an empty channel code instead of failing, so
        // the fragment must accept "".
        val channelCode = apiError.data?.get("channelCode")?.toString() ?: ""
        showErrorFragment(
            fm = fm,
            errorResId = errorResId,
            actionId = R.id.hK,
            args = bundleOf(
                "channelCode" to channelCode
            )
        )
    }
}
