package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface

/**
 * Only closes the dialog, whichever button was pressed; nothing else happens.
 */
private object ChannelHomeReportClickedDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
