package tv.vlive.ui.v2Playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

private class NegativeNetworkAlertListener(private val emitter: ObservableEmitter<Boolean>) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        // Skips emitting once disposed; false reports that the user declined the alert.
        if (!emitter.isDisposed) {
            emitter.onNext(false)
        }
        di!!.dismiss()
    }
}
