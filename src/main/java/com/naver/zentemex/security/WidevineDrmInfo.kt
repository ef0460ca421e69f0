package com.naver.zentemex.security

import androidx.annotation.IntDef
import org.json.JSONException
import org.json.JSONObject

/**
 * Describes the Widevine DRM properties reported by the device.
 */
data class WidevineDrmInfo(
    val vendor: String,
    val version: String,
    val description: String,
    val algorithms: String,
    @SecurityLevel val securityLevel: Int = SECURITY_LEVEL_UNSPECIFIED,
    val systemId: String,
    val privacyMode: String,
    val sessionSharing: String,
    val usageReportingSupport: String,
    val appId: String,
    val origin: String,
    val hdcpLevel: String,
    val maxHdcpLevel: String,
    val maxNumberOfSessions: Int,
    val numberOfOpenSessions: Int,
    val deviceUniqueId: String,
    val provisioningUniqueId: String,
    val serviceCertificate: String
) {
    companion object {
        const val SECURITY_LEVEL_UNSPECIFIED = -1
        const val SECURITY_LEVEL_1 = 1
        const val SECURITY_LEVEL_2 = 2
        const val SECURITY_LEVEL_3 = 3
        /**
         * Every read returns the same lazily computed value, so the lookup runs at most once per
         * process.
         */
        val widevineDrmInfo: WidevineDrmInfo?
            get() = loadWidevineDrmInfo()
        private val widevineDrmInfoLazy = lazy { getWidevineDrmInfo() }

        private fun loadWidevineDrmInfo(): WidevineDrmInfo? = widevineDrmInfoLazy.value

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(value = [SECURITY_LEVEL_UNSPECIFIED, SECURITY_LEVEL_1, SECURITY_LEVEL_2, SECURITY_LEVEL_3])
        internal annotation class SecurityLevel
    }

    /**
     * Levels run from strongest, 1, to weakest, 3: a device at level 2 supports requests for
     * levels 2 and 3, and a device at level 3 supports only level 3. An unspecified device level
     * supports nothing.
     */
    fun supportsSecurityLevel(@SecurityLevel securityLevel: Int): Boolean {
        return when (this.securityLevel) {
            SECURITY_LEVEL_1 -> true
            SECURITY_LEVEL_2 -> securityLevel != SECURITY_LEVEL_1
            SECURITY_LEVEL_3 -> securityLevel == SECURITY_LEVEL_3
            else -> false
        }
    }

    /**
     * JSONObject.put throws on unsupported values; the keys mirror the property names.
     */
    @Throws(JSONException::class)
    fun toJson() = JSONObject().apply {
        put("vendor", vendor)
        put("version", version)
        put("description", description)
        put("algorithms", algorithms)
        put("securityLevel", securityLevel)
        put("systemId", systemId)
        put("privacyMode", privacyMode)
        put("sessionSharing", sessionSharing)
        put("usageReportingSupport", usageReportingSupport)
        put("appId", appId)
        put("origin", origin)
        put("hdcpLevel", hdcpLevel)
        put("maxHdcpLevel", maxHdcpLevel)
        put("maxNumberOfSessions", maxNumberOfSessions)
        put("numberOfOpenSessions", numberOfOpenSessions)
        put("deviceUniqueId", deviceUniqueId)
        put("provisioningUniqueId", provisioningUniqueId)
        put("serviceCertificate", serviceCertificate)
    }
}
