package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface

private class ChannelHomeExitChatConfirmListener(private val onConfirm: () -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The confirm action runs before dismissal, so it still runs while the dialog is showing.
        onConfirm()
        dialog.dismiss()
    }
}
