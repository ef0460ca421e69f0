package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface

/**
 * Dialog dismiss listener for the comment delete dialog.
 */
object DeleteDismissListener : DialogInterface.OnClickListener {
    /**
     * Only closes the dialog; any deletion is handled elsewhere, not by this listener.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
