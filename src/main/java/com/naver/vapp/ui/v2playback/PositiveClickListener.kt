package com.naver.vapp.ui.v2playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

class PositiveClickListener(
    private val emitter: ObservableEmitter<Boolean>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Skips the emit once the subscriber is disposed; the dialog is still dismissed.
        if (!emitter.isDisposed) {
            emitter.onNext(true)
        }
        dialog.dismiss()
    }
}
