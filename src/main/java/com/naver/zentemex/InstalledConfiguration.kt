package com.naver.zentemex

import androidx.core.os.LocaleListCompat
import com.naver.zentemex.logger.Logger
import java.util.Locale

internal class InstalledConfiguration(
    private val conf: Configuration
) : Configuration by conf {

    val appKey: String
    val isTest: Boolean
    val country: String
    val preference: PlayerPreference
    val preferenceData: String
        get() = preference.playerId
    val packageName2: String

    init {
        // Country comes from the first entry of the default locale list.
        val locale: Locale = LocaleListCompat.getDefault().get(0)
        country = locale.country ?: ""
        preference = PlayerPreference(application.applicationContext)
        // A configuration named TEST skips reading the app key and the package name.
        if (conf.name == "TEST") {
            isTest = true
            appKey = ""
            packageName2 = ""
        } else {
            isTest = false
            appKey = readAppKey(application)
            packageName2 = application.packageName
        }
    }

    fun runCallback() {
        Logger.enable = isDebug
        // Anything thrown by the callback is caught and discarded.
        runCatching { this.onInitialized?.invoke(this) }
    }
}
