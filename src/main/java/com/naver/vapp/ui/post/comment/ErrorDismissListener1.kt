package com.naver.vapp.ui.post.comment

import android.content.DialogInterface

/**
 * Closes the dialog whatever button was pressed.
 */
object ErrorDismissListener1 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
