package com.naver.zentemex.api

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

// Matches any installed version of the package.
private const val VERSION_WILDCARD = -1L

data class Criminal(
    val packageName: String,
    val sin: String,
    val longVersionCode: Long = VERSION_WILDCARD
) {

    /**
     * Low 32 bits of the long code, or -1 when the entry matches any version.
     */
    val versionCode: Int
            get() : Int = if (VERSION_WILDCARD == longVersionCode) -1 else longVersionCode.toInt()

    /**
     * High 32 bits of the long code. For example, 0x0000000200000005 gives a major of 2 and a
     * versionCode of 5.
     */
    val versionCodeMajor: Int
            get() : Int = if (VERSION_WILDCARD == longVersionCode) -1 else (longVersionCode shr 32).toInt()

    companion object {
        const val NELO_TAG = "DENY_LIST_APP_INSTALLED_WARNING"

        const val SIN_SCREEN_RECORDER = "screen_recorder"
        const val SIN_AUDIO_FOCUS = "audio_focus"
        const val SIN_MEDIA_BUTTON = "media_button"
    }
}

fun Iterable<Criminal>.filterBy(vararg sins: String): List<Criminal> = mutableListOf<Criminal>().also { result ->
    forEach {
        if (sins.contains(it.sin)) {
            result.add(it)
        }
    }
}

/**
 * Returns only the listed packages that are installed. Order follows the input.
 */
fun Context.getInstalledCriminals(criminals: Iterable<Criminal>): List<Criminal> = mutableListOf<Criminal>().also { result ->
    val pm = packageManager
    criminals.forEach { criminal ->
        try {
            val packageInfo = pm.getPackageInfo(criminal.packageName, 0)
            // A null package info skips the entry instead of failing the whole scan.
            val longVersionCode = packageInfo?.let(PackageInfoCompat::getLongVersionCode) ?: return@forEach
            when {
                criminal.longVersionCode == longVersionCode -> result += criminal
                // Wildcard matches are returned with the installed version filled in, so callers
                // see the real version code.
                criminal.longVersionCode == VERSION_WILDCARD -> result += criminal.copy(longVersionCode = longVersionCode)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // NOOP.
        }
    }
}
