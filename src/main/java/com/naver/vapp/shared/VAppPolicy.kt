package com.naver.vapp.shared

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import com.naver.vapp.shared.api.common.CountryLanguageSettings
import com.naver.vapp.shared.util.VersionUtil
import java.text.Normalizer

object VAppPolicy {
    private val debugEnabled = V.Config.notRelease

    private var cachedUserAgent: String? = null
    private var cachedAppUserAgent: String? = null

    private var cachedChinaRegion: Boolean? = null

    /**
     * Rebuilt on every read from device build fields; it is the last fallback when no system user
     * agent is available.
     */
    private val buildUserAgent: String
        get() = "Mozilla/0.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.DISPLAY})"

    private val buildAppUserAgent: String
        get() {
            // Computed once per process; the version name is not expected to change while running.
            if (cachedAppUserAgent == null) {
                cachedAppUserAgent = "Vapp(inapp; global_v; 100; ${VersionUtil.getVersionName()})"
            }
            return cachedAppUserAgent!!
        }

    private fun updateChinaRegion(context: Context) {
        // A "cn" preference value wins over the SIM country code and skips the settings lookup.
        if ("cn".equals(V.Preference.gccCode.getString(context), ignoreCase = true)) {
            cachedChinaRegion = true
            return
        }
        val countryLanguageSettings = CountryLanguageSettings.getInstance(context)
        // 460 is the mobile country code of China
        if ("460" == countryLanguageSettings.mobileCountryCode) {
            cachedChinaRegion = true
            return
        }
        cachedChinaRegion = false
    }

    private fun String.stripNonAscii(): String {
        val nonNormalizedString = this
        // NFD splits accented letters into base letter plus combining mark, so stripping non-ASCII
        // keeps "é" as "e" instead of dropping it.
        val newString = Normalizer.normalize(nonNormalizedString, Normalizer.Form.NFD)
        return Regex("[^\\x00-\\x7F]").replace(newString, "")
    }

    val userAgent: String
        get() = buildUserAgent.stripNonAscii()

    val isDebug: Boolean
        get() = debugEnabled

    fun getWebViewUserAgent(context: Context): String {
        // The first result is reused for the life of the process; a later context never changes
        // it.
        cachedUserAgent?.let { return it }
        val originalUserAgent = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (ignored: Exception) {
            null
        }.let {
            // An empty string is treated like a failure, so each fallback runs on both null and
            // "".
            if (it.isNullOrEmpty()) {
                try {
                    System.getProperty("http.agent")
                } catch (ignored: Exception) {
                    null
                }
            } else {
                it
            }
        }.let {
            if (it.isNullOrEmpty()) {
                buildUserAgent
            } else {
                it
            }
        }
        // The app token is appended after the platform agent, then everything outside ASCII is
        // removed so the value is safe to send as an HTTP header.
        val userAgent = "$originalUserAgent $buildAppUserAgent".stripNonAscii()
        cachedUserAgent = userAgent
        return userAgent
    }

    fun isChinaRegion(context: Context): Boolean {
        // The region is resolved lazily once; call refreshChinaRegion to recompute after the
        // preference or SIM changes.
        if (cachedChinaRegion == null) {
            updateChinaRegion(context)
        }
        return cachedChinaRegion!!
    }

    fun refreshChinaRegion(context: Context) = updateChinaRegion(context)
}
