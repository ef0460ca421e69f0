package com.naver.vapp.ui.error

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogHelper

/**
 * Sticker 현행화 Exception
 */
class StickerUpdateException(
    val activity: Activity
) : UIException() {

    /**
     * Ignores fm and errorResId and shows a dialog over the activity instead of a fragment in the
     * container.
     */
    override fun showError(fm: FragmentManager, @IdRes errorResId: Int) {
        VDialogHelper.showMessageWithAction(
            activity,
            activity.getString(R.string.sticker_update_required)
        ) {
        }.show()
    }
}
