package com.naver.zentemex.ui.pip

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.net.Uri
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.naver.zentemex.service.PlaybackService

open class OverlayPipCompat(
    private val activity: Activity,
    private val sessionId: Int?
) : PipCompat() {
    private var pendingResult: Pair<Int, ((Boolean) -> Unit)>? = null

    override fun setOnPipModeChanged(block: (Boolean) -> Unit) {
        if (isInPip()) {
            block(true)
        } else {
            pendingResult = 444 to block
            activity.startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}")),
                444
            )
        }
    }

    override fun enterPip(targetView: View?, callback: (Throwable?) -> Unit) {
        if (sessionId == null) {
            // Without a session id there is no service session to move playback into, so the call
            // fails immediately.
            callback(Throwable("no session id"))
            return
        }

        setOnPipModeChanged { isInMode ->
            if (isInMode) {
                PlaybackService.start(
                    activity.applicationContext,
                    sessionId,
                    with(PipSession) { Bundle().setEntranceRect(targetView) }
                ) { _, error ->
                    if (error == null) {
                        // The transition is suppressed and the activity finished only on success,
                        // so that playback visually continues in the service's overlay.
                        activity.overridePendingTransition(0, 0)
                        activity.finish()
                    }
                    callback(error)
                }
            } else {
                callback(Throwable("no permission"))
            }
        }
    }

    override fun close() {
        activity.finish()
    }

    /**
     * Before API 23 the overlay permission is granted at install, so this is always true there.
     */
    override fun isInPip(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity.baseContext)

    override fun canEnterPip(): Boolean = sessionId != null && PlaybackService.hasSession(sessionId)

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // The permission callback runs only for the matching request code. Below API 23 the
        // settings screen is never needed, so the pending callback stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == pendingResult?.first) {
            pendingResult?.second?.invoke(isInPip())
            pendingResult = null
        }
    }

    /**
     * Overlay mode has no platform actions or receivers to manage.
     */
    override fun updateActions() {
        /* do nothing */
    }

    override fun onPause() {
        /* do nothing */
    }
}
