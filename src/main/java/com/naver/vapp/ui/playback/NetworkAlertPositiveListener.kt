package com.naver.vapp.ui.playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

class NetworkAlertPositiveListener(
    private val emitter: ObservableEmitter<Boolean>
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Emitting after disposal is skipped; the dialog still closes either way.
        if (emitter.isDisposed.not()) {
            emitter.onNext(true)
        }
        di.dismiss()
    }
}
