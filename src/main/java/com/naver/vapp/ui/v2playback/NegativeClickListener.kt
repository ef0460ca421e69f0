package com.naver.vapp.ui.v2playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

class NegativeClickListener(
    private val emitter: ObservableEmitter<Boolean>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Emits false unless disposed; the dialog is dismissed either way.
        if (!emitter.isDisposed) {
            emitter.onNext(false)
        }
        dialog.dismiss()
    }
}
