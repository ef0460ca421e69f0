package com.naver.vapp.base.store

import android.content.DialogInterface
import io.reactivex.SingleEmitter

class RentDialogClickListener(
        val emitter: SingleEmitter<*>
) : DialogInterface.OnClickListener {
    /**
     * Any button fails the single with RentError(2) after dismissing the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        emitter.onError(MarketError.RentError(2))
    }
}
