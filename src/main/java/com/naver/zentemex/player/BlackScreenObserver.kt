package com.naver.zentemex.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.naver.zentemex.LifecycleObserver
import com.naver.zentemex.ui.SharedSurface
import io.reactivex.disposables.Disposable

/**
 * Observes screen-on broadcasts and, while the app is in the foreground,
 * reattaches the [SharedSurface] of a paused player.
 */
class BlackScreenObserver(val context: Context, val player: ZenteMex) : BroadcastReceiver(), Disposable {
    /**
     * screenOnCount counts every screen-on broadcast. lastSeenCount records that count when the
     * app goes to the background, so a mismatch on return means the screen came on while the app
     * was hidden.
     */
    private var screenOnCount = 0L
    private var lastSeenCount = 0L
    private var disposed: Boolean = false
    private val subscription: io.reactivex.disposables.Disposable

    init {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_SCREEN_ON))
        // Returning to the foreground reattaches only if a screen-on happened while the app was in
        // the background.
        subscription = LifecycleObserver.lifecycleSubject.subscribe {
            if (it.isInBackground) {
                lastSeenCount = screenOnCount
            } else if (lastSeenCount != screenOnCount) {
                reattachSurface()
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The count is incremented before the background check, so broadcasts received in the
        // background are still noticed on return.
        ++screenOnCount
        if (LifecycleObserver.lifecycle.isInBackground) {
            return
        }

        reattachSurface()
    }

    private fun reattachSurface() {
        (player.surface as? SharedSurface)?.run {
            // Only a paused player's surface is reattached.
            if (player.state != ZenteMex.State.PAUSED) return@run

            val surface = player.surface
            // Clearing the surface and then setting the same one again forces the player to detach
            // and re-bind it.
            player.surface = null
            player.surface = surface
        }
    }

    /**
     * Idempotent: the subscription and the receiver are released once.
     */
    override fun dispose() {
        if (!disposed) {
            disposed = true
            subscription.dispose()
            // Unregistering can throw if the receiver is no longer registered; that is ignored so
            // dispose() always completes.
            try {
                context.unregisterReceiver(this)
            } catch (ignore: Exception) {
                // ignore
            }
        }
    }

    override fun isDisposed(): Boolean = disposed
}
