@file:JvmName("SystemUiUtil")

package com.naver.zentemex.ui.utils

import android.os.Build
import android.os.IBinder
import android.view.View
import com.naver.zentemex.logger.Logger

private const val tag = "SystemUiUtil"

private var navigationBarChecked = false
private var navigationBarPresent = false
private val lock = Any()

fun updateSystemUi(playerContainer: View, hasFocus: Boolean, fullscreen: Boolean) {
    // Zero clears every flag, so leaving fullscreen brings the system bars back.
    var ui = 0
    if (fullscreen) {
        ui = getFullscreenFlags()
    }
    applySystemUiVisibility(playerContainer, ui)
    applyFitsSystemWindows(playerContainer, hasFocus)

    // Clears any padding left on the container, including inset padding applied while it fitted
    // system windows.
    playerContainer.setPadding(
        0, 0, 0, 0
    )
}

private fun applyFitsSystemWindows(playerContainer: View, fit: Boolean) {
    Logger.error(tag, "controllerAreaFitsSystemWindows() : fit=$fit")
    playerContainer.fitsSystemWindows = fit
    // requestApplyInsets exists from API 20; KitKat and older use requestFitSystemWindows.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        playerContainer.requestApplyInsets()
    } else {
        playerContainer.requestFitSystemWindows()
    }
}

private fun getFullscreenFlags(): Int {
    // Navigation hide flags are set only when a navigation bar is reported; otherwise only the
    // status bar is hidden.
    var ui = if (hasNavigationBar()) {
        (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    } else {
        (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    // Sticky immersive mode lets bars revealed by a swipe hide again without a new flag change.
    ui = ui or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    return ui
}

/**
 * Asks the window manager through reflection whether a navigation bar is present.
 * The result is cached after the first check.
 */
fun hasNavigationBar(): Boolean {
    // Any reflection failure leaves navigationBarPresent false and still marks the check done, so
    // it is never retried.
    if (!navigationBarChecked) {
        try {
            val serviceManagerClass =
                Class.forName("android.os.ServiceManager")
            val getServiceMethod = serviceManagerClass.getDeclaredMethod(
                "getService",
                String::class.java
            )
            val windowBinder = getServiceMethod.invoke(null, "window")
            val wmClassStub = Class.forName("android.view.IWindowManager\$Stub")
            val asInterface = wmClassStub.getDeclaredMethod(
                "asInterface",
                IBinder::class.java
            )
            val iWindowManager = asInterface.invoke(null, windowBinder as IBinder)
            val hasNavigationBar = iWindowManager.javaClass.getDeclaredMethod(
                "hasNavigationBar"
            )
            synchronized(lock) {
                navigationBarPresent = hasNavigationBar.invoke(iWindowManager) as Boolean
            }
        } catch (ignored: Exception) {
        }

        synchronized(lock) { navigationBarChecked = true }
    }
    return navigationBarPresent
}

private fun applySystemUiVisibility(playerContainer: View, visibility: Int) {
    Logger.error(tag, "setPlayerAreaSystemUiVisibility() : visibility=$visibility")
    playerContainer.systemUiVisibility = visibility
}

/**
 * Both branches pass fit=false, unlike updateSystemUi which fits windows when focused.
 */
@Deprecated("삭제 예정")
fun updateSystemUiVisibility(playerContainer: View, fullscreen: Boolean) {
    Logger.error(tag, "setSystemUiVisibility() : controllerVisible=$fullscreen")
    if (fullscreen) {
        applySystemUiVisibility(playerContainer, getFullscreenFlags())
        applyFitsSystemWindows(playerContainer, false)

        playerContainer.setPadding(
            0, 0, 0, 0
        )
    } else {
        applySystemUiVisibility(playerContainer, 0)
        applyFitsSystemWindows(playerContainer, false)

        playerContainer.setPadding(
            0, 0, 0, 0
        )
    }
}
