package com.naver.zentemex.service.mediasession

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

/**
 * Pauses the session's playback when audio becomes noisy (headphones unplugged), while
 * registered. [pauseOnNoisy] false only listens.
 */
class BecomingNoisyReceiver(
    context: Context,
    sessionToken: MediaSessionCompat.Token,
    private val pauseOnNoisy: Boolean = true
) : BroadcastReceiver() {

    private val context: Context = context.applicationContext
    private val controller = MediaControllerCompat(context, sessionToken)
    private val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    var isRegistered = false
        private set

    fun register() {
        if (!isRegistered) {
            context.registerReceiver(this, filter)
            isRegistered = true
        }
    }

    fun unregister() {
        if (isRegistered) {
            runCatching { context.unregisterReceiver(this) }
            isRegistered = false
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY && pauseOnNoisy) {
            controller.transportControls.pause()
        }
    }
}
