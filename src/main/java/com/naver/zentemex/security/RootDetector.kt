package com.naver.zentemex.security

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.media.MediaRouter
import android.os.Build
import android.os.Environment
import android.view.Display
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.isPrintableCharCode
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

private val rootFilePaths = listOf(
    "/sbin/su",
    "/system/su",
    "/system/bin/su",
    "/system/sbin/su",
    "/system/xbin/su",
    "/system/xbin/mu",
    "/system/xbin/.ext/.su",
    "/system/usr/su-backup",
    "/data/data/com.noshufou.android.su",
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

private val superUserApps = ",".toRegex().split(
    "eu.chainfire.supersu,com.noshufou.android.su,com.scn.rootandrowithoutpc,com.hexamob.howtoroot" +
        ",com.sheikhbacha.simplerootchecker,de.robv.android.xposed.installer,fi.veetipaananen.android.disableflagsecure"
)

private val rootingApps = ",".toRegex().split(
    "com.noshufou.android.su.elite,root.android.su,com.noshufou.android.su,eu.chainfire.supersu,eu.chainfire.supersu.pro" +
        ",com.koushikdutta.superuser,com.bitcubate.superuser.pro,com.baidu.easyroot,com.baiyi_mobile.easyroot" +
        ",com.geohot.towelroot,com.thirdparty.superuser"
)

/**
 * An empty path is rejected before touching the file system.
 */
private fun fileExists(path: String) =
    path.isNotEmpty() && File(path).exists()

/**
 * Android N 부터 /proc 에서 다른 pid 에 접근 불가.
 */
@Deprecated("Android N 부터 /proc 에서 다른 pid 에 접근 불가.")
fun findRunningApp(packages: List<String>): String? =
    System.runCatching {
        // Every failure yields null, so an unreadable pid is skipped rather than aborting the
        // scan.
        val readProcessFile = { filePath: String ->
            System.runCatching {
                val bufReader = BufferedInputStream(FileInputStream(filePath))
                val sb = StringBuilder()
                var tmp = bufReader.read()
                while (tmp != -1) {
                    // Non-printable bytes become '.', e.g. the NUL separators between cmdline
                    // arguments.
                    if (tmp.isPrintableCharCode()) {
                        sb.append(tmp.toChar())
                    } else {
                        sb.append('.')
                    }
                    tmp = bufReader.read()
                }
                sb.toString()
                    .also {
                        bufReader.close()
                    }
            }.getOrNull()
        }
        File("/proc").listFiles()
            .asSequence()
            .filter { it.isDirectory }
            .mapNotNull { it.name.toIntOrNull() }.mapNotNull { pid ->
                readProcessFile("/proc/$pid/cmdline")
                    ?: readProcessFile("/proc/$pid/stat")
            }.mapNotNull { data ->
                packages.firstOrNull { data.contains(it, true) }
            }.firstOrNull()
    }.getOrNull()


private fun getActivityManager(): ActivityManager? =
    ZenteMex.installedConfigurationOrThrow.context
        .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

private fun getDisplayManager(): DisplayManager? =
    ZenteMex.installedConfigurationOrThrow.context
        .getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager

private fun getMediaRouter(): MediaRouter? =
    ZenteMex.installedConfigurationOrThrow.context
        .getSystemService(Context.MEDIA_ROUTER_SERVICE) as? MediaRouter


/**
 * Media routes are tried first; the display list is used only when no route has a presentation
 * display.
 */
fun getExternalDisplayName(): String? =
    getMediaRouter()?.run {
        (0 until routeCount).map { getRouteAt(it) }
            .firstOrNull { it.presentationDisplay != null }?.name?.toString()
    } ?: getDisplayManager()?.run {
        displays?.firstOrNull {
            // Tests only the presentation flag bit, ignoring any other flags the display carries.
            it.flags.and(Display.FLAG_PRESENTATION) == Display.FLAG_PRESENTATION
        }?.name
    }

/**
 * Each Build field is tried in turn and the first matching reason wins; only that one is passed to
 * the consumer.
 */
fun isEmulator(reasonConsumer: ((EmulatorReason) -> Unit)? = null): Boolean =
    Build.FINGERPRINT.let {
        when {
            it.startsWith("generic") || it.startsWith("unknown") -> EmulatorReason.FINGERPRINT
            else -> null
        }
    } ?: Build.MODEL.let {
        when {
            it.contains("google_sdk") || it.contains("Emulator") || it.contains("Android SDK built for x86") -> EmulatorReason.MODEL
            else -> null
        }
    } ?: Build.MANUFACTURER.let {
        when {
            it.contains("Genymotion") || it.contains("chromium") -> EmulatorReason.MANUFACTURER
            else -> null
        }
    } ?: Build.PRODUCT.let {
        when (it) {
            "sdk", "google_sdk", "sdk_x86", "vbox86p" -> EmulatorReason.PRODUCT
            else -> null
        }
    } ?: Build.BRAND.let {
        when {
            it.contains("chromium") -> EmulatorReason.BRAND
            else -> null
        }
    } ?: Build.DEVICE.let { device ->
        Build.PRODUCT.let {
            // Both the device and product must start with "ghost", or both brand and device with
            // "generic".
            if ((device.startsWith("ghost") && it.startsWith("ghost")) ||
                (Build.BRAND.startsWith("generic") && device.startsWith("generic"))
            ) {
                EmulatorReason.DEVICE
            } else {
                null
            }
        }
    }?.also { reasonConsumer?.invoke(it) } != null

fun isExternalDisplayConnected(): Boolean =
    getExternalDisplayName()?.run { true } ?: false

@Throws(IOException::class)
fun isRooted(
    applicationContext: Context? = null,
    reasonConsumer: ((RootingReason) -> Unit)? = null
): Boolean {
    // Checks run in a fixed order and return on the first hit, so the consumer gets exactly one
    // reason, never more; the cheap file checks come before any process is spawned.
    rootFilePaths.forEach {
        if (fileExists(it)) {
            reasonConsumer?.invoke(RootingReason.ROOTING_FILE)
            return true
        }
    }

    Build.TAGS?.let { tags ->
        if (tags.contains("test-keys")) {
            reasonConsumer?.invoke(RootingReason.TEST_KEY)
            return true
        }
    }

    try {
        // Reaching the next line only means exec did not throw; the spawned process is neither
        // read nor destroyed.
        Runtime.getRuntime().exec("su")
        Logger.error("DeviceUtil", "device has super user")
        reasonConsumer?.invoke(RootingReason.SUPERUSER_COMMAND)
        return true
    } catch (e: Exception) {
        // "su" could not be executed; continue with the other checks
    }

    var process: Process? = null
    try {
        // A non-null first line of output means which found su on its path; an empty output reads
        // as null and falls through.
        process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
        if (BufferedReader(InputStreamReader(process.inputStream)).readLine() != null) {
            reasonConsumer?.invoke(RootingReason.SUPERUSER_COMMAND)
            return true
        }
    } catch (e: IOException) {
        // "which" could not be executed; continue with the other checks
    } finally {
        // Destroyed on every exit, including the early return above; an IOException from exec
        // falls through to the remaining checks.
        process?.destroy()
    }

    try {
        // With a null context this stays null and the package check matches nothing.
        val applicationInfos = applicationContext?.applicationContext?.packageManager
            ?.getInstalledApplications(PackageManager.GET_META_DATA)

        // Exact package name match only; rootingApps and superUserApps overlap, so some packages
        // are checked here and again by directory.
        rootingApps.forEach { packageName ->
            applicationInfos?.forEach {
                if (packageName == it.packageName) {
                    reasonConsumer?.invoke(RootingReason.ROOTING_PACKAGE)
                    return true
                }
            }
        }
    } catch (e: Exception) {
        // Any failure while listing packages is logged and the remaining directory check still
        // runs.
        Logger.warn("DeviceInfoUtil", "앱 목록이 너무 많음")
    }

    // Builds the data directory path plus "/data/", so each entry below is tested as a per-package
    // directory.
    val dataAppPath = Environment.getDataDirectory().absolutePath + "/data/"
    superUserApps.forEach { packageName ->
        if (fileExists(dataAppPath + packageName + File.separator)) {
            reasonConsumer?.invoke(RootingReason.ROOTING_FILE)
            return true
        }
    }

    return false
}
