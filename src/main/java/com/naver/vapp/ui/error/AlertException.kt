package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * Must match the literal key that AlertExceptionFragment reads; renaming one side silently drops
 * the value.
 */
private const val alertMessageIdKey = "KEY_ALERT_MESSAGE_ID"

private const val titleIdKey = "KEY_ALERT_TITLE_ID"

/**
 * -1 marks a missing title or message, and the fragment then hides that text view.
 */
class AlertException(
    val titleResId: Int = -1,
    val messageResId: Int = -1
) : UIException() {

    override fun showError(fm: FragmentManager, errorResId: Int) {
        val bundle = Bundle().apply {
            putInt(titleIdKey, titleResId)
            putInt(alertMessageIdKey, messageResId)
        }
        // Both ids go in the bundle even when -1, so the receiving fragment can tell which text to
        // hide.
        showErrorFragment(fm, errorResId, R.id.e3, bundle)
    }
}
