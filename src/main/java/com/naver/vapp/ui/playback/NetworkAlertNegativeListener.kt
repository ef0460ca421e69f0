package com.naver.vapp.ui.playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

class NetworkAlertNegativeListener(
    private val emitter: ObservableEmitter<Boolean>
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Declining emits false, like cancel, so subscribers see one negative answer.
        if (emitter.isDisposed.not()) {
            emitter.onNext(false)
        }
        di.dismiss()
    }
}
