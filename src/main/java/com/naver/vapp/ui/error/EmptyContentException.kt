package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Shared with EmptyContentExceptionFragment, which reads the message resource under this key.
 */
internal const val messageIdKey = "ERROR_MESSAGE_ID"

/**
 * messageResId must be a string resource, as the fragment passes it to getString.
 */
class EmptyContentException(val messageResId: Int) : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        val args = Bundle().apply {
            putInt(messageIdKey, messageResId)
        }
        showErrorFragment(fm, errorResId, R.id.emptyContentExceptionFragment, args)
    }
}
