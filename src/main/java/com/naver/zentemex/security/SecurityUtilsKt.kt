package com.naver.zentemex.security

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.media.MediaRouter
import android.os.Build
import android.os.Environment
import android.view.Display
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.isPrintable
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

// ROOTING
private val rootPaths = arrayOf(
    "/sbin/su",
    "/system/su",
    "/system/bin/su",
    "/system/sbin/su",
    "/system/xbin/su",
    "/system/xbin/mu",
    "/system/xbin/.ext/.su",
    "/system/usr/su-backup",
    "/data/data/com.otherdev.android.su",
    "/system/app/Superuser.apk",
    "/system/app/su.apk",
    "/system/bin/.ext",
    "/system/xbin/.ext",
    "/data/local/xbin/su",
    "/data/local/bin/su",
    "system/sd/xbin/su",
    "/system/bin/failsafe/su",
    "/system/xbin/bstk/su",
    "/data/local/su",
    "/su/bin/su"
)

/**
 * Data directories checked under /data/data; the regex split yields a plain list of package names.
 */
private val rootToolPackages =
    ",".toRegex()
        .split("eu.sampledev.supersu,com.otherdev.android.su,com.scn.rootandrowithoutpc,com.hexamob.howtoroot,com.checkerdev.simplerootchecker,de.robv.android.xposed.installer,fi.flagdev.android.disableflagsecure")

/**
 * Package names matched exactly against installed applications in isRooted().
 */
private val superuserPackages =
    ",".toRegex()
        .split("com.otherdev.android.su.elite,root.android.su,com.otherdev.android.su,eu.sampledev.supersu,eu.sampledev.supersu.pro,com.superdev.superuser,com.bitcubate.superuser.pro,com.baidu.easyroot,com.baiyi_mobile.easyroot,com.rootdev.towelroot,com.thirdparty.superuser")

private fun fileExists(filePath: String): Boolean {
    // The empty-string guard keeps File("") from being checked.
    return filePath.isNotEmpty() && File(filePath).exists()
}

private val activityManager: ActivityManager?
    get() = ZenteMex.installedConfigurationOrThrow.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
private val displayManager: DisplayManager?
    get() = ZenteMex.installedConfigurationOrThrow.context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
private val mediaRouter: MediaRouter?
    get() = ZenteMex.installedConfigurationOrThrow.context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as? MediaRouter

/**
 * A MediaRouter route with a presentation display takes precedence. Only when the router is null
 * does the DisplayManager search run, and its result is returned even if null.
 */
fun getCastDisplayName(): String? {
    mediaRouter?.run {
        repeat(this.routeCount) {
            val info = getRouteAt(it)
            if (info.presentationDisplay != null) {
                return info.name.toString()
            }
        }
    }
    displayManager?.run {
        return getDisplays()?.toList()?.find { (it.flags and Display.FLAG_PRESENTATION) == Display.FLAG_PRESENTATION }?.name
    }
    return null
}

fun getRunningScreenRecorderName(): String? {
    // Reads a /proc file, replacing non-printable bytes with '.'.
    fun readProcFile(filePath: String): String? = runCatching {
        val stream = BufferedInputStream(FileInputStream(filePath))
        val sb = StringBuilder()
        var ch: Int = stream.read()
        while (ch != -1) {
            if (ch.isPrintable()) {
                sb.append(ch.toChar())
            } else {
                sb.append('.')
            }
            ch = stream.read()
        }
        val command = sb.toString()
        stream.close()
        command
    }.getOrNull()

    return kotlin.runCatching {
        val packageNames = Gpop.screenRecorderNames.toList()

        // Only numeric /proc entries are process ids. cmdline is tried first, with stat as the
        // fallback, and the first configured recorder name found in either, ignoring case, is
        // returned.
        File("/proc")
            .listFiles()
            .asSequence()
            .filter { it.isDirectory }
            .mapNotNull { it.name.toIntOrNull() }
            .mapNotNull { readProcFile("/proc/${it}/cmdline") ?: readProcFile("/proc/${it}/stat") }
            .mapNotNull { command ->
                packageNames.find { command.contains(it, ignoreCase = true) }
            }
            .firstOrNull()
    }.getOrNull()
}

/**
 * Checks run in order and stop at the first match, so report is invoked at most once with the
 * first reason found.
 */
fun isEmulator(report: ((EmulatorReason) -> Unit)? = null): Boolean = when {
    Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") -> {
        report?.invoke(EmulatorReason.FINGERPRINT)
        true
    }
    Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86") -> {
        report?.invoke(EmulatorReason.MODEL)
        true
    }
    Build.MANUFACTURER.contains("Genymotion")
            || Build.MANUFACTURER.contains("chromium") -> {
        report?.invoke(EmulatorReason.MANUFACTURER)
        true
    }
    Build.PRODUCT == "sdk"
            || Build.PRODUCT == "google_sdk"
            || Build.PRODUCT == "sdk_x86"
            || Build.PRODUCT == "vbox86p" -> {
        report?.invoke(EmulatorReason.PRODUCT)
        true
    }
    Build.BRAND.contains("chromium") -> {
        report?.invoke(EmulatorReason.BRAND)
        true
    }
    Build.DEVICE.startsWith("ghost") && Build.PRODUCT.startsWith("ghost") || Build.BRAND.startsWith(
        "generic"
    ) && Build.DEVICE.startsWith("generic") -> {
        report?.invoke(EmulatorReason.DEVICE)
        true
    }
    else -> false
}

fun isScreenCasting() = getCastDisplayName() != null

/**
 * Checks run from cheapest to most costly and stop at the first hit; report receives only that
 * reason.
 */
fun isRooted(context: Context? = null, report: ((RootingReason) -> Unit)? = null): Boolean {
    if (rootPaths.any(::fileExists)) {
        report?.invoke(RootingReason.ROOTING_FILE)
        return true
    }
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
        report?.invoke(RootingReason.TEST_KEY)
        return true
    }
    try {
        // Any successful exec of "su" counts as rooted. The process is not waited on or destroyed.
        Runtime.getRuntime().exec("su")
        Logger.debug("DeviceUtil", "device has super user")
        report?.invoke(RootingReason.SUPERUSER_COMMAND)
        return true
    } catch (ignored: Exception) {
    }
    var process: Process? = null
    try {
        process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
        // which prints a path only when su is found, so any output line means rooted.
        if (BufferedReader(InputStreamReader(process.inputStream)).readLine() != null) {
            report?.invoke(RootingReason.SUPERUSER_COMMAND)
            return true
        }
    } catch (ignored: Exception) {
    } finally {
        process?.destroy()
    }
    try {
        // Listing installed applications can throw; that is logged and the remaining checks
        // continue.
        context?.applicationContext?.packageManager?.getInstalledApplications(PackageManager.GET_META_DATA)?.let {
            for (i in superuserPackages) {
                for (j in it) {
                    if (i == j.packageName) {
                        report?.invoke(RootingReason.ROOTING_PACKAGE)
                        return true
                    }
                }
            }
        }
    } catch (ignored: java.lang.Exception) {
        Logger.warn("DeviceInfoUtil", "앱 목록이 너무 많음")
    }
    // A directory for a root tool package under the data directory counts as a rooting file, even
    // when the package list cannot be read.
    val path = Environment.getDataDirectory().absolutePath + "/data/"
    rootToolPackages.forEach {
        if (fileExists(path + it + File.separator)) {
            report?.invoke(RootingReason.ROOTING_FILE)
            return true
        }
    }
    return false
}
