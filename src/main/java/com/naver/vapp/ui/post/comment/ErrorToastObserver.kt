package com.naver.vapp.ui.post.comment

import android.content.Context
import androidx.lifecycle.Observer
import com.naver.vapp.R
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil

/**
 * Shows a toast for a failed request, then hands the error to the optional callback.
 */
class ErrorToastObserver(
    private val context: Context,
    private val tag: String,
    private val onError: ((Throwable) -> Unit)?
) : Observer<Throwable> {

    override fun onChanged(e: Throwable) {

        // Offline gets its own message and is not logged.
        if (NetworkUtil.getInstance().isNetworkAvailable().not()) {
            ToastUtil.showShortResourceToast(context, R.string.network_unavailable_message)
        } else {
            ToastUtil.showShortResourceToast(context, R.string.request_failed_message)
            // A null message is logged as an empty string so the log call never receives null.
            LogManager.e(tag, e.localizedMessage.orEmpty(), e)
        }

        // Runs after the toast in both branches, offline or not.
        onError?.invoke(e)
    }
}
