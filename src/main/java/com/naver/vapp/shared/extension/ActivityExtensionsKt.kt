@file:JvmName("ActivityExtensionsKt")

package com.naver.vapp.shared.extension

import android.annotation.TargetApi
import android.app.Activity
import com.naver.vapp.shared.V

/**
 * Asks for picture-in-picture mode only when the platform flag allows it.
 */
@TargetApi(24)
fun Activity.isInPictureInPictureModeSafe(): Boolean {
    // The platform flag is checked first, so the API 24 call is never reached when the flag is
    // false.
    return (V.Config.oreoOrAboveP && this.isInPictureInPictureMode)
}
