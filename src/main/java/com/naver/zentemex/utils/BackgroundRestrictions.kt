package com.naver.zentemex.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager

import androidx.core.content.ContextCompat
import androidx.core.net.ConnectivityManagerCompat

/**
 * Sentinel for a status that could not be read; it matches none of the RESTRICT_BACKGROUND_STATUS
 * constants, so statusToString renders it as "UNKNOWN(-1)".
 */
private val UNKNOWN_STATUS = -1

/**
 * Returns the current background restriction policy for this application.
 * ```
 * [ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED]
 * [ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED]
 * [ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED]
 * ```
 *
 * @see ConnectivityManagerCompat.getRestrictBackgroundStatus
 */
val Context.restrictBackgroundStatus: Int
    get() = try {
        // A missing service or any thrown exception both collapse to UNKNOWN_STATUS, so callers
        // never see an exception from this getter.
        ContextCompat.getSystemService(this, ConnectivityManager::class.java)
            ?.let { ConnectivityManagerCompat.getRestrictBackgroundStatus(it) }
            ?: UNKNOWN_STATUS
    } catch (e: Exception) {
        UNKNOWN_STATUS
    }

/**
 * Returns the current background restriction policy for this application as a readable string.
 * ```
 * [ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED]
 * [ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED]
 * [ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED]
 * ```
 *
 * @see ConnectivityManagerCompat.getRestrictBackgroundStatus
 */
fun Context.getRestrictBackgroundStatusString(): String =
    statusToString(restrictBackgroundStatus)

/**
 * Returns true if the active network is metered.
 *
 * @see ConnectivityManager.isActiveNetworkMetered
 */
fun Context.isActiveNetworkMetered(): Boolean =
    try {
        // Without ACCESS_NETWORK_STATE the call can throw; that case and a missing service both
        // report false (not metered).
        ContextCompat.getSystemService(this, ConnectivityManager::class.java)
                ?.let { it.isActiveNetworkMetered }
                ?: false
    } catch (e: Exception) {
        // ignored. android.permission.ACCESS_NETWORK_STATE.
        false
    }

/**
 * Get the process's current background restriction status.
 *
 * @see ActivityManager.isBackgroundRestricted
 */
fun Context.isBackgroundRestricted(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The API only exists from P; older releases and any failure report false, meaning not
        // restricted.
        try {
            ContextCompat.getSystemService(this, ActivityManager::class.java)
                    ?.let { it.isBackgroundRestricted }
                    ?: false
        } catch (e: Exception) {
            // ignored.
            false
        }
    } else {
        false
    }

/**
 * Returns true if the given application package name is ignored in optimizing battery usage
 * (in doze and app standby). Fake (or non-installed) packages will return false.
 *
 * @see PowerManager.isIgnoringBatteryOptimizations
 */
fun Context.isIgnoringBatteryOptimizations(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Checks this app's own packageName. Below M, on failure, or with no service, the answer
        // is false.
        try {
            ContextCompat.getSystemService(this, PowerManager::class.java)
                    ?.let { it.isIgnoringBatteryOptimizations(packageName) }
                    ?: false
        } catch (e: Exception) {
            // ignored.
            false
        }
    } else {
        false
    }


/**
 * Returns true if the device is in power save mode.
 *
 * @see PowerManager.isPowerSaveMode
 */
fun Context.isPowerSaveMode(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Below LOLLIPOP, on failure, or with no service, the device is treated as not in power
        // save mode.
        try {
            ContextCompat.getSystemService(this, PowerManager::class.java)
                    ?.let { it.isPowerSaveMode }
                    ?: false
        } catch (e: Exception) {
            // ignored.
            false
        }
    } else {
        false
    }


/**
 * Any value outside the three known constants, including UNKNOWN_STATUS, is printed as UNKNOWN
 * with the raw number.
 */
fun statusToString(status: Int): String =
        when (status) {
            ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED -> "DISABLED"
            ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED -> "ENABLED"
            ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED -> "WHITELISTED"
            else -> "UNKNOWN(${status})"
        }
