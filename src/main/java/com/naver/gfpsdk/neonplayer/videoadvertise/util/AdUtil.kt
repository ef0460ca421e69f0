package com.naver.gfpsdk.neonplayer.videoadvertise.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat

/**
 * Converts Density Pixels to Pixels.
 */
internal fun DisplayMetrics.dpToPx(dp: Float): Int {
    // Adding 0.5 before truncation rounds to nearest, e.g. 10dp at density 1.5 gives 15.5 and
    // becomes 15.
    return (dp * density + 0.5F).toInt()
}

internal fun launchUriIntent(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
        // NEW_TASK is needed because the context may not be an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    ContextCompat.startActivity(context, intent, null)
}

internal fun <T1: Any, T2: Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    // Runs block only when every argument is non-null; otherwise returns null.
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

internal fun <T1: Any, T2: Any, T3: Any, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}
