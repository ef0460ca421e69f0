package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface

/**
 * Closes the dialog regardless of which button fired it.
 */
private object ChannelHomeDeletedMessageDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
