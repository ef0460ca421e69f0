package com.naver.vapp.ui.v2playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

class CancelListener(
    private val emitter: ObservableEmitter<Boolean>
) : DialogInterface.OnCancelListener {
    /**
     * Cancel counts as a refusal; emits false only while the emitter is live.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (!emitter.isDisposed) {
            emitter.onNext(false)
        }
    }
}
