package tv.vlive.ui.v2Playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

private class PositiveNetworkAlertListener(private val emitter: ObservableEmitter<Boolean>) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        // Emitting after disposal would be an error, so the click is then ignored.
        if (!emitter.isDisposed) {
            emitter.onNext(true)
        }
        // Throws if the dialog is null; dismissal happens whether or not anything emitted.
        di!!.dismiss()
    }
}
