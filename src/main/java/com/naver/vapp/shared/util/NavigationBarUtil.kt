package com.naver.vapp.shared.util

import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt

object NavigationBarUtil {
    fun setNavigationBarColor(window: Window, @ColorInt color: Int) {
        window.navigationBarColor = color
        updateIconTint(window)
    }

    fun updateIconTint(window: Window) {
        // The light navigation bar flag only exists from API 26, so older versions keep the system
        // default icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // A dark bar clears the light flag so the icons are drawn light. A light bar sets the flag
        // for dark icons.
        window.decorView.systemUiVisibility = if (ImageHelper.isDarkColor(window.navigationBarColor)) {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        } else {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }
}
