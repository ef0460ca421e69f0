package com.naver.zentemex

import android.util.Base64
import com.naver.zentemex.utils.stringOrNull
import org.json.JSONObject

data class ContentProtection(
    val protectionSystem: ProtectionSystem? = null,
    val licenseUrl: String? = null,
    val licenseToken: String? = null,
    val requestProperties: Map<String, String>? = null,
    val caPath: String? = null,
    val keyRequest: String? = null,

    val initData: ByteArray? = null,

    val encryptionParam: EncryptionParam? = null,
    val requiresSecureDecryption: Boolean = true,
    /** Query parameters a protection adds to requests, e.g. the secure-live "token". */
    val params: Map<String, String>? = null
) {
    // licenseToken and encryptionParam take no part in equality
    override fun equals(other: Any?): Boolean {
        if (other !is ContentProtection) return false
        if (other === this) return true
        return protectionSystem == other.protectionSystem &&
            licenseUrl == other.licenseUrl &&
            requestProperties == other.requestProperties &&
            caPath == other.caPath &&
            keyRequest == other.keyRequest &&
            initData.contentEquals(other.initData) &&
            requiresSecureDecryption == other.requiresSecureDecryption
    }

    /**
     * Mirrors equals: licenseToken and encryptionParam are left out and initData hashes by
     * content, so equal objects always share a hash code.
     */
    override fun hashCode(): Int {
        var result = protectionSystem?.hashCode() ?: 0
        result = 31 * result + (licenseUrl?.hashCode() ?: 0)
        result = 31 * result + (requestProperties?.hashCode() ?: 0)
        result = 31 * result + (caPath?.hashCode() ?: 0)
        result = 31 * result + (keyRequest?.hashCode() ?: 0)
        result = 31 * result + (initData?.contentHashCode() ?: 0)
        result = 31 * result + requiresSecureDecryption.hashCode()
        return result
    }

    companion object {
        const val PROTECTION_SYSTEM_SCHEME_KEY = "protectionSystemScheme"
        const val LICENSE_URL_KEY = "licenseUrl"
        const val LICENSE_TOKEN_KEY = "licenseToken"
        const val REQUEST_PROPERTIES_KEY = "requestProperties"
        const val CA_PATH_KEY = "caPath"
        const val KEY_REQUEST_KEY = "keyRequest"
        const val INIT_DATA_KEY = "initData"
        const val ENCRYPTION_PARAM_KEY = "encryptionParam"
        const val REQUIRES_SECURE_DECRYPTION_KEY = "requiresSecureDecryption"

        /**
         * Returns null for a null object and also for any throwable raised while parsing, never a
         * partially filled result.
         */
        fun fromJson(json: JSONObject?): ContentProtection? = try {
            if (json == null) {
                null
            } else {
                val protectionSystemScheme = json.optString(PROTECTION_SYSTEM_SCHEME_KEY)
                val propertySystem = ProtectionSystem.findByScheme(protectionSystemScheme)
                val licenseUrl = json.stringOrNull(LICENSE_URL_KEY)
                val licenseToken = json.stringOrNull(LICENSE_TOKEN_KEY)
                // Values are read with optString, so non-string values are kept in their string
                // form; a missing object leaves requestProperties null.
                val requestProperties = json.optJSONObject(REQUEST_PROPERTIES_KEY)?.let {
                    mutableMapOf<String, String>().also { property ->
                        it.keys().forEach { key ->
                            property.put(key, it.optString(key))
                        }
                    }
                }
                val caFile = json.stringOrNull(CA_PATH_KEY)
                val keyRequest = json.stringOrNull(KEY_REQUEST_KEY)

                // Decoded initialization data[Base64]
                val initData = json.stringOrNull(INIT_DATA_KEY)?.let {
                    // Base64.decode throws IllegalArgumentException on malformed input, which the
                    // catch below turns into a null result for the whole object.
                    Base64.decode(it, Base64.DEFAULT)
                }

                val encryptionParam = json.optJSONObject(ENCRYPTION_PARAM_KEY)?.let { EncryptionParam.fromJson(it) }

                // Should secure decryption be required
                val requiresSecureDecryption = json.optBoolean(REQUIRES_SECURE_DECRYPTION_KEY, true)

                ContentProtection(
                    propertySystem, licenseUrl, licenseToken, requestProperties, caFile, keyRequest,
                    initData, encryptionParam, requiresSecureDecryption
                )
            }
        } catch (t: Throwable) {
            null
        }
    }
}
