package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager

import com.naver.vapp.R
import com.naver.vapp.model.vfan.channel.Channel
import com.naver.vapp.shared.api.core.ApiError

class NoAutorityException(val apiError: ApiError) : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        // A missing channel leaves name and code empty rather than null.
        val channel = apiError.getDataObject("channel", Channel::class.java)
        val channelName: String = channel?.channelName ?: ""
        val channelCode: String = channel?.channelCode ?: ""
        val errorMessage = apiError.message ?: ""

        // Only message, name and code are passed on, not the whole ApiError.
        showErrorFragment(
            fm,
            errorResId,
            R.id.noAutorityExceptionFragment,
            NoAutorityExceptionFragmentArgs(errorMessage, channelName, channelCode).toBundle()
        )
    }
}
