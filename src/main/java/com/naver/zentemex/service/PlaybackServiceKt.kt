@file:JvmName("PlaybackServiceKt")

package com.naver.zentemex.service

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.core.app.NotificationCompat
import java.lang.ref.WeakReference

// Walks the wrapper chain; a context that is gone or cannot be resolved counts as destroyed.
internal fun isActivityDestroyed(ref: WeakReference<Context>): Boolean {
    // Resolves to true when the reference was cleared or the chain ends in a context that is
    // neither an Activity, Service, Application nor wrapper.
    var context: Context? = ref.get()
    while (context != null) {
        when (context) {
            is Activity -> {
                return context.isDestroyed
            }
            is Service -> {
                // Services and the Application have no destroyed state to check, so they count as
                // alive.
                return false
            }
            is Application -> {
                return false
            }
            is ContextWrapper -> {
                // Unwraps one level and checks again.
                context = context.baseContext
            }
            else -> {
                break
            }
        }
    }
    return true
}

internal fun anySessionActive(sessions: Map<Int, PlaybackService.Session>): Boolean {
    return sessions.values.any { it.isForeground }
}

internal fun PlaybackService.Session.Action.addToNotification(notification: NotificationCompat.Builder) {
    // Only the content action becomes the content intent; of the rest, only actions without the
    // remote-only flag get a notification button.
    val pendingIntent = this.toPendingIntent(notification.mContext)
    // 10 is the content action, used as the notification's content intent
    if (type == 10) {
        notification.setContentIntent(pendingIntent)
    } else if (!remoteActionOnly) {
        notification.addAction(iconRes, title, pendingIntent)
    }
}

internal fun PlaybackService.Session.Action.toPendingIntent(context: Context): PendingIntent {
    // disabled actions are sent as 999 (no action)
    val intent = Intent(getIntentAction())
            .setPackage(context.packageName)
            .putExtra("__ACTION_TYPE__", if (isEnabled) type else 999)
    // Request code 12 is shared by every action, and FLAG_CANCEL_CURRENT replaces an earlier
    // intent that matches, so the newest extras are always delivered.
    return PendingIntent.getBroadcast(context, 12, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

/**
 * The title is part of the action string, so actions with different titles give distinct intents
 * despite the shared request code.
 */
internal fun PlaybackService.Session.Action.getIntentAction() = "ACTION_${javaClass.canonicalName}.$title"

internal fun Int.toActionName(): String {
    return when (this) {
        999 -> "NOTHING"
        0 -> "CLOSE"
        1 -> "PLAY"
        2 -> "PAUSE"
        3 -> "PLAYPAUSE"
        4 -> "PREV"
        5 -> "NEXT"
        10 -> "CONTENT"
        else -> "UNKNOWN#$this"
    }
}
