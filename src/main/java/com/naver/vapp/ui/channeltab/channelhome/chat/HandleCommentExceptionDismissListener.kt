package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface

/**
 * Dialog dismiss listener used while handling a comment exception.
 */
object HandleCommentExceptionDismissListener : DialogInterface.OnClickListener {
    /**
     * Only closes the dialog, whichever button was pressed; no retry or other handling.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
