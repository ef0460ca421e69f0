package tv.vlive.ui.v2Playback

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

private class CancelNetworkAlertListener(private val emitter: ObservableEmitter<Boolean>) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        // Cancelling counts as declining; the dialog closes itself, so no dismiss here.
        if (!emitter.isDisposed) {
            emitter.onNext(false)
        }
    }
}
