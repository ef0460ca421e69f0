package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface

object CreateNoticeDismissListener : DialogInterface.OnClickListener {
    /**
     * Only closes the dialog, whichever button was pressed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
