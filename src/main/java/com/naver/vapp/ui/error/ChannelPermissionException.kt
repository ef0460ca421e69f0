package com.naver.vapp.ui.error

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.model.vfan.channel.Channel
import com.naver.vapp.shared.api.core.ApiError

class ChannelPermissionException : UIException {

    private var channelName: String = ""
    private var channelCode: String = ""
    private var sceneId: String? = null

    /**
     * A missing "channel" object leaves code and name empty, and showError then shows nothing.
     */
    constructor(apiError: ApiError, sceneId: String? = null) : super() {
        val channel = apiError.getDataObject("channel", Channel::class.java)
        this.channelName = channel?.channelName.orEmpty()
        this.channelCode = channel?.channelCode.orEmpty()
        this.sceneId = sceneId
    }

    constructor(channelCode: String, channelName: String) : super() {
        this.channelCode = channelCode
        this.channelName = channelName
    }

    override fun showError(fm: FragmentManager, errorResId: Int) {
        // Blank code or name would fail the required non-null args, so the error screen is skipped
        // entirely.
        if (channelName.isNotBlank() && channelCode.isNotBlank()) {
            showErrorFragment(
                fm, errorResId, R.id.Ba,
                bundleOf(
                    "channelCode" to channelCode,
                    "channelName" to channelName,
                    "sceneId" to sceneId
                )
            )
        }
    }
}
