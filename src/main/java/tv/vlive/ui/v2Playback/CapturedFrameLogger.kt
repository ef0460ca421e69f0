package tv.vlive.ui.v2Playback

import android.graphics.Bitmap

import io.reactivex.functions.Consumer

/**
 * Logs the Bitmap object itself, with no conversion or copy made here.
 */
class CapturedFrameLogger(private val context: V2PlaybackContext) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        context.logMessage("Captured Frame", bitmap)
    }
}
