package com.naver.vapp.ui.error

import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.model.vfan.channel.Channel
import com.naver.vapp.shared.api.core.ApiError

class PostBlindException(val apiError: ApiError) : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        // A missing or unreadable channel object leaves both name and code as empty strings.
        val channel = apiError.getDataObject("channel", Channel::class.java)
        val channelName = channel?.channelName ?: ""
        val channelCode = channel?.channelCode ?: ""
        // The API error message becomes the fragment's description argument.
        val description = apiError.message ?: ""
        showErrorFragment(fm, errorResId, R.id.MI,
            PostBlindExceptionFragmentArgs(description, channelName, channelCode).toBundle())
    }
}
