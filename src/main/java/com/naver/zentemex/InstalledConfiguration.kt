package com.naver.zentemex

import androidx.core.os.LocaleListCompat
import com.naver.zentemex.logger.Logger
import java.util.Locale

class InstalledConfiguration internal constructor(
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

    fun onInstalled() {
        Logger.setEnabled(isDebug)
        // Anything thrown by the callback is caught and discarded.
        runCatching { this.initializer?.invoke(this) }
    }

    /** Only a test configuration may be replaced by a later install. */
    fun isReplaceable(): Boolean = isTest
}
