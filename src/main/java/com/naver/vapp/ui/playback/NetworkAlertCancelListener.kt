package com.naver.vapp.ui.playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

class NetworkAlertCancelListener(
    private val emitter: ObservableEmitter<Boolean>
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        // Cancel emits false without dismiss, since cancelling already closes the dialog.
        if (emitter.isDisposed.not()) {
            emitter.onNext(false)
        }
    }
}
