package com.naver.vapp.ui.post.comment

import android.content.Context
import androidx.lifecycle.Observer
import com.naver.vapp.R
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil

/**
 * Same toast and logging as ErrorToastObserver, with no follow-up callback.
 */
class SimpleErrorToastObserver(
    private val context: Context,
    private val tag: String
) : Observer<Throwable> {

    override fun onChanged(e: Throwable) {
        // Offline gets its own message and is not logged.
        if (NetworkUtil.getInstance().isNetworkAvailable().not()) {
            ToastUtil.showShortResourceToast(context, R.string.network_unavailable_message)
        } else {
            ToastUtil.showShortResourceToast(context, R.string.request_failed_message)
            LogManager.e(tag, e.localizedMessage.orEmpty(), e)
        }
    }
}
