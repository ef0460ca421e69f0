package com.naver.vapp.ui.channeltab.schedule.detail

import android.widget.Toast
import com.naver.vapp.shared.util.ToastUtil
import io.reactivex.functions.Consumer

/**
 * Shows the error's message as a short toast; the message may be null.
 */
object DeletePostErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        ToastUtil.showTextToast(e.message, Toast.LENGTH_SHORT)
    }
}
