package com.naver.vapp.base.widget.alertdialog

import android.app.Dialog
import com.naver.vapp.ui.playback.PlaybackContext

/**
 * Hands this dialog to the playback context so it is dismissed when that context resets.
 */
fun Dialog.bindDismissOnReset(pc: PlaybackContext) {
    pc.dismissOnReset(this)
}
