package com.naver.vapp.ui.channeltab.writing.service

import android.content.Context
import android.os.Binder
import com.naver.vapp.shared.rx.ObservableValue

class PostUploadBinder(private val listener: PostBinderListener) : Binder() {
    var progressData: ObservableValue<UploadProgressData?> =
        ObservableValue()

    /**
     * Start and stop only forward to the listener; the binder keeps no running state of its own.
     */
    fun start(context: Context) {
        listener.onStart(context)
    }

    fun stop(context: Context) {
        listener.onStop(context)
    }

    /**
     * The fields are mutable, so one instance can be updated in place as the upload moves through
     * phases.
     */
    data class UploadProgressData(var id: Long, var step: PostingPhase, var progress: Int)

    interface PostBinderListener {
        fun onStart(context: Context)
        fun onStop(context: Context)
    }

}
