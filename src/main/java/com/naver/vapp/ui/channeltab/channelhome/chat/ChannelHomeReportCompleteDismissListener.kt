package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface

/**
 * Closes the dialog for any button index; no further action is taken.
 */
private object ChannelHomeReportCompleteDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
