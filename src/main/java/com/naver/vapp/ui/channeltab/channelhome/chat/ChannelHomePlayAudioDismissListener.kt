package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface

/**
 * Closes the dialog on any button; the pressed button index is ignored.
 */
private object ChannelHomePlayAudioDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
