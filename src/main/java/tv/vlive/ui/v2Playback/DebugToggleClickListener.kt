package tv.vlive.ui.v2Playback

import android.view.View

private class DebugToggleClickListener(
        private val fragment: V2VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Flips the current value, so each click alternates the debug overlay on and off.
        fragment.playbackContext.showDebug.value = !fragment.playbackContext.showDebug.value
    }
}
